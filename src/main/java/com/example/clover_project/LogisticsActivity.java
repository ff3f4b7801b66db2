/*
 * Shows the logistics layout without a title bar. Its back image simply finishes the page.
 */
package com.example.clover_project;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

// 查看物流
public class LogisticsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before the content view is set, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logistics);
		findViewById(R.id.logistics_li1_img1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
