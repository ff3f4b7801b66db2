/*
 * Shows the service regulations page from its layout and closes itself when the top image is
 * tapped; the seller registration screen opens it from its terms link.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

/**
 * 条例
 */
public class ServiceRegulationsActivity extends BaseActivity {
	private ImageView service_top_img1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_regulations_page);
		service_top_img1 = (ImageView) findViewById(R.id.service_top_img1);

		// finish returns the user to the screen that started this one.
		service_top_img1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
	}
}
