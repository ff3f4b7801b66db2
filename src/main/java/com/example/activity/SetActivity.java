/*
 * Settings screen with three actions. The top image closes it. The logout button clears the stored
 * user data through BookstoreSharepreference and goes to LoginActivity. A text item opens
 * CustomActivity on top of this screen.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

/**
 * 设置
 */
public class SetActivity extends BaseActivity implements OnClickListener {
	private Button set_button;
	private ImageView set_top_img1;
	private TextView set_textView3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_page);
		init();
	}

	private void init() {
		set_button = (Button) findViewById(R.id.set_button);
		set_top_img1 = (ImageView) findViewById(R.id.set_top_img1);
		set_textView3 = (TextView) findViewById(R.id.set_textView3);

		set_top_img1.setOnClickListener(this);
		set_button.setOnClickListener(this);
		set_textView3.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_top_img1:
			finish();
			break;
		case R.id.set_button:
			// 当点击退出登录时，取消当前用户的共享信息并且回到登陆界面
			BookstoreSharepreference bookstore = new BookstoreSharepreference(
					this);
			// Data is cleared before LoginActivity starts, and finish then removes the settings
			// screen so back does not return to it.
			bookstore.clearData();
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.set_textView3:
			// Unlike logout, this keeps SetActivity in the back stack, so pressing back returns
			// here.
			Intent intent1 = new Intent(SetActivity.this, CustomActivity.class);
			startActivity(intent1);
			break;
		}
	}
}
