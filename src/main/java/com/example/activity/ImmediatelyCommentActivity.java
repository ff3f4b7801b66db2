/*
 * Shows the comment page with two ways out. The top image just closes the screen. The
 * check-comment button opens CommentActivity and then closes this screen, so going back from
 * CommentActivity skips this page.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.cn.dravono.CommentActivity;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

/**
 * 评论订单地页面
 * 
 *
 */
public class ImmediatelyCommentActivity extends BaseActivity implements OnClickListener {
	private Button btn;
	private ImageView comment_top_img1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_page);
		init();
	}

	//初始化
	private void init() {
		btn=(Button) findViewById(R.id.check_comment_btn);
		comment_top_img1=(ImageView) findViewById(R.id.comment_top_img1);
		comment_top_img1.setOnClickListener(this);
		btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_top_img1:
			finish();
			break;
		case R.id.check_comment_btn:
			Intent intent=new Intent(this, CommentActivity.class);
			startActivity(intent);
			// Finishing right after startActivity takes this page off the back stack.
			this.finish();
			break;
		default:
			break;
		}
	}
}
