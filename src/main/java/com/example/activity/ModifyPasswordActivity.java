/*
 * Shows the password reset layout. The only behaviour wired up is the top image, which closes the
 * screen; nothing on this page sends a request.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

/** 修改密码  (重新设置密码)
 * 
 *
 */
public class ModifyPasswordActivity extends BaseActivity implements OnClickListener{
	private ImageView revisepw_top_img1;     //   返回图片按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requesting the window feature must happen before setContentView, as on the other pages.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revisepw_page);
		init();
	}
	
	//初始化
	private void init() {
		revisepw_top_img1=(ImageView) findViewById(R.id.revisepw_top_img1);
		revisepw_top_img1.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.revisepw_top_img1:
			finish();
			break;
		default:
			break;
			
		}
		
	}
}
