/*
 * Shows the discover page: five tappable rows, each of which opens its own activity for new books,
 * hot books, daily picks, editor picks or HotActivity, all handled by one shared onClick switch.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.activity.DailyRecommendedActivity;
import com.example.activity.HotActivity;
import com.example.activity.HotBooksActivity;
import com.example.activity.NewBooksActivity;
import com.example.activity.RecommendEditorActivity;
import com.example.booksstoreshop.R;

//发现Fragment界面，主要方法init（）用来初始化，点击事件
public class FindFragment extends Fragment implements View.OnClickListener {
	/**
	 * Each row is a whole layout used as a button; its id picks the target activity in onClick.
	 */
	private LinearLayout find_newbooks,find_hotbooks,find_day,find_editor,find_acti;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.find,container,false) ;
		init(view);
		return view;
	}
	/**
	 * Finds the five rows and makes this fragment the click listener of each, so a tap on any row
	 * reaches onClick.
	 */
	private void init(View view) {
		// 获取控件对象
		find_newbooks=(LinearLayout) view.findViewById(R.id.find_newbooks);
		find_hotbooks=(LinearLayout) view.findViewById(R.id.find_hotbooks);
		find_day=(LinearLayout) view.findViewById(R.id.find_day);
		find_editor=(LinearLayout) view.findViewById(R.id.find_editor);
		find_acti=(LinearLayout) view.findViewById(R.id.find_acti);
		// 设置监听事件
		find_newbooks.setOnClickListener(this);
		find_hotbooks.setOnClickListener(this);
		find_day.setOnClickListener(this);
		find_editor.setOnClickListener(this);
		find_acti.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Declared once and assigned in each case; ids not listed fall to default and nothing is
		// started.
		Intent intent;
		// 点击事件分别跳转到相应的界面（Activity）
		switch (v.getId()) {
		case R.id.find_newbooks:
			intent=new Intent(getActivity(),NewBooksActivity.class);
			startActivity(intent);
			break;
		    
		case R.id.find_hotbooks:
		     intent=new Intent(getActivity(),HotBooksActivity.class);
		     startActivity(intent);
		     break;  
		case R.id.find_day:
	         intent=new Intent(getActivity(),DailyRecommendedActivity.class);
	         startActivity(intent);
	         break;     
		case R.id.find_editor:
		     intent=new Intent(getActivity(),RecommendEditorActivity.class);
		     startActivity(intent);
		     break; 
		case R.id.find_acti:
		     intent=new Intent(getActivity(),HotActivity.class);
		     startActivity(intent);
		     break;
		default:
			break;
		
		}
	}

}
