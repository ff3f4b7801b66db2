/*
 * Shows the customer service screen with no title bar. init wires the top back image to onClick,
 * and onClick finishes the activity for that image.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

/*
 * 	功能
 *  客服界面
 */
public class CustomerActivity extends BaseActivity implements OnClickListener {
	private ImageView customer_top_img1;// Toolbar的返回按钮

	protected void onCreate(Bundle savedInstanceState) {
		// Has to precede setContentView; requesting a window feature after content is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_page);
		init();
	}

	/**
	 * 
	 * @function 初始化组件以及数据
	 */
	private void init() {
		customer_top_img1 = (ImageView) findViewById(R.id.customer_top_img1);
		customer_top_img1.setOnClickListener(this);
	}

	/**
	 * 
	 * @function 响应事件
	 */
	@Override
	public void onClick(View v) {
		// Clicks from any other view fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.customer_top_img1:// 返回
			finish();
			break;
		default:
			break;
		}
	}

}
