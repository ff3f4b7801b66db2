/*
 * Shows a fixed result layout with no title bar and no handlers of its own.
 */
package com.example.clover_project;

import android.os.Bundle;
import android.view.Window;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

// 付款未成功时显示的交易结果页
public class TradeSuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_success);
	}
}
