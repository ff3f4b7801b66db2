/*
 * Shows the recommended-editor layout with no title bar and closes when the top image is tapped.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;

/**
 * 推荐编辑页面
 */

public class RecommendEditorActivity extends BaseActivity implements View.OnClickListener {
	private ImageView recomment_editor_top_img1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 requestWindowFeature(Window.FEATURE_NO_TITLE);             //去除系统自定义的标题栏
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.recommend_editor_page); 	//加载对应的布局画面
		 this.init();
	}
	private void init() {
		recomment_editor_top_img1=(ImageView)findViewById(R.id.recomment_editor_top_img1);
		recomment_editor_top_img1.setOnClickListener(this);
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		// The switch has only this case, so the missing break changes nothing.
		case R.id.recomment_editor_top_img1:
			finish();
		}
	}

}
