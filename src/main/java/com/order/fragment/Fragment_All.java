/*
 * Shows all of the current user's orders without filtering: onCreateView finds the list and the
 * empty-state text, reads the username, and initfirstresourse starts a FirstFragmentThread whose
 * result a UI-thread Handler displays.
 */
package com.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrder;
import com.example.clover_project.MyOrderListViewAdapter;

import java.util.ArrayList;

public class Fragment_All extends Fragment {
	
	private Context context;
	private ListView listview1;
	private ArrayList<MyOrder> listview_list1;
	private MyOrderListViewAdapter adapter;
	private String name;
	private TextView textview;
	
	
	// 系统重建Fragment时调用无参构造方法，context和用户名在onCreateView里取
	public Fragment_All() {
	}

	/**
	 * Ignores its context argument; listview_list1 is overwritten by the handler when data
	 * arrives.
	 */
	public Fragment_All(Context context) {
		listview_list1=new ArrayList<MyOrder>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.myorder_total, null);
		listview1=(ListView) view.findViewById(R.id.evaluated_listview);
		textview=(TextView) view.findViewById(R.id.evaluated_text);
		context = getActivity();
		// Set before initfirstresourse because the background request is built with this name.
		name = new BookstoreSharepreference(context).getname();
		initfirstresourse();
		return view;
	}
	
	public void initfirstresourse() {
		String path="http://203.0.113.10:48080/8/androidBook/0608/dingdan_zhanshi.php";
		// Created on the calling thread's looper; onCreateView runs on the UI thread, so the views
		// can be changed in handleMessage.
		Handler handler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what==1) {
					listview_list1=(ArrayList<MyOrder>) msg.obj;
					System.out.println("查询全部订单："+listview_list1.size());
					// With zero orders the text view is made visible and no adapter is set;
					// otherwise the list gets a fresh adapter and the text keeps the visibility
					// from its layout.
					if (listview_list1.size()<=0) {
						textview.setVisibility(View.VISIBLE);
					} else {
						adapter=new MyOrderListViewAdapter(listview_list1, context, getActivity());
						listview1.setAdapter(adapter);
						for (int i = 0; i < listview_list1.size(); i++) {
							System.out.println("所有订单的书名："+listview_list1.get(i).getBookname());
						}
					}
				}
			}
			
		};
		FirstFragmentThread fragment=new FirstFragmentThread(handler, name, path);
		new Thread(fragment).start();
	}
	

}
