/*
 * Shows the hot layout with no title bar; tapping the top image finishes the activity.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

import java.util.List;

public class HotActivity extends BaseActivity implements OnClickListener {
	private ImageView hot_top_img1;
	private List<Books> list;

	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView; Android rejects feature requests after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot);
		init();
	}

	private void init() {
		hot_top_img1=(ImageView)findViewById(R.id.hot_top_img1);
		hot_top_img1.setOnClickListener(this);
	}

	/**
	 * 
	 * @function onClick事件
	 */
	@Override
	public void onClick(View v) {
		// Only the back image is registered as a listener, so any other id reaches the empty
		// default branch.
		switch(v.getId()){
		case R.id.hot_top_img1:
			finish();
			break;
			default:
				break;
		}
		
	}

}
