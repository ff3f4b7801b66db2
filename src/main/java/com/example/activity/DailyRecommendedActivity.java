/*
 * Shows the daily recommendation layout with no title bar. init registers the top back image with
 * onClick, and onClick finishes the activity when that image is tapped.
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
 * 功能
 *  每日推荐
 */
public class DailyRecommendedActivity extends BaseActivity implements OnClickListener {
	private ImageView dailyrecommend_top_img1;//Toolbar的返回键

	protected void onCreate(Bundle savedInstanceState) {
		// Called before setContentView because window features cannot be requested once content
		// exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_recommended);
		init();
	}

	/**
	 * 
	 * @function 初始化组件以及数据
	 */
	private void init() {
		dailyrecommend_top_img1=(ImageView)findViewById(R.id.dailyrecommend_top_img1);
		dailyrecommend_top_img1.setOnClickListener(this);
	}

	/**
	 * 
	 * @function onClick事件
	 */
	@Override
	public void onClick(View v) {
		// Only the back image is registered, so the default branch is a no-op.
		switch(v.getId()){
		case R.id.dailyrecommend_top_img1:
			finish();
			break;
			default:
				break;
		}
		
	}

}
