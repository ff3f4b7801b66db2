/*
 * Shows the book detail layout with no title bar, and its only behaviour is closing the page when
 * the top image is tapped.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

/**
 * 图书详情页面
 */

public class ProductDetailsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除系统自定义的标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_details_page); // 加载对应的布局画面
		findViewById(R.id.product_details_top_img1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}
}
