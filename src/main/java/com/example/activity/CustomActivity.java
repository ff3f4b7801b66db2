/*
 * Shows the custom_page layout without a title bar; tapping the top image closes the screen.
 */
package com.example.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.example.booksstoreshop.R;

public class CustomActivity extends Activity {
	private ImageView custom_top_img1;
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, or Android throws an AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_page);
		custom_top_img1 = (ImageView) findViewById(R.id.custom_top_img1);
		custom_top_img1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
