/*
 * Screen shown when a search finds nothing, with two ways out. The button starts MainActivity and
 * closes this screen. The top image only closes it, returning to the screen below it in the back
 * stack.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;

public class SearchNoResultActivity extends BaseActivity implements
		OnClickListener {
	private Button search_noresult_button;
	private ImageView search_noresult_top_img1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_noresult);
		init();

	}

	private void init() {
		search_noresult_button = (Button) findViewById(R.id.search_noresult_button);
		search_noresult_top_img1 = (ImageView) findViewById(R.id.search_noresult_top_img1);
		search_noresult_button.setOnClickListener(this);
		search_noresult_top_img1.setOnClickListener(this);

	}

	/**
	 * Finishing after starting MainActivity keeps this empty-result screen off the back stack.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_noresult_button:
			Intent intent = new Intent(SearchNoResultActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.search_noresult_top_img1:
			finish();
			break;
		}

	}
}
