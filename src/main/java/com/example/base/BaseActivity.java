/*
 * Registration happens after super.onCreate and removal before super.onDestroy, so the AppManager
 * record covers the whole created lifetime of every subclass. getTost shows a short Toast.
 */
package com.example.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

// 多数Activity的基类：登记到AppManager，并提供提示方法
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		AppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}

	public void getTost(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
