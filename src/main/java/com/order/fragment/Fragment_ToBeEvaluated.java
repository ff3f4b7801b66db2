/*
 * Lists the current user's orders whose pay state is "1" and evaluation state is "2": a
 * FirstFragmentThread loads every order in the background and the Handler made in initfourresourse
 * filters them on the UI thread before setting a ToBEevaluatedAdapter.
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

import com.cn.dravono.BookstoreSharepreference;
import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrder;
import com.mividex.adapter.ToBEevaluatedAdapter;

import java.util.ArrayList;

public class Fragment_ToBeEvaluated extends Fragment {
	private Context context;
	private ListView listview4;
	private ArrayList<MyOrder> listview_list4;
	private ToBEevaluatedAdapter adapter;
	private String name;
	
	
	// 系统重建Fragment时调用无参构造方法，context和用户名在onCreateView里取
	public Fragment_ToBeEvaluated() {
	}

	/**
	 * The context is dropped; only an empty list is prepared, and initfourresourse replaces it.
	 */
	public Fragment_ToBeEvaluated(Context context) {
		listview_list4=new ArrayList<MyOrder>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.myorder_evaluated, null);
		listview4=(ListView) view.findViewById(R.id.evaluated_listview);
		context = getActivity();
		// name has to be ready before initfourresourse, which passes it to the thread.
		name = new BookstoreSharepreference(context).getname();
		initfourresourse();
		return view;
	}
	
	public void initfourresourse() {
		listview_list4=new ArrayList<MyOrder>();
		String path="http://203.0.113.10:48080/8/androidBook/0608/dingdan_zhanshi.php";
		Handler handler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what==1) {
					listview_list4=(ArrayList<MyOrder>) msg.obj;
					// keep paid orders that still await an evaluation
					ArrayList<MyOrder> list=new ArrayList<MyOrder>();
					for (int i = 0; i < listview_list4.size(); i++) {
						// Both states must match: an order with pay state "1" and evaluation state
						// "0" is skipped, as is one with pay state "0".
						if (listview_list4.get(i).getDingdan_paystate().equals("1")&&listview_list4.get(i).getDingdan_pjstate().equals("2")) {
							list.add(listview_list4.get(i));
						}
					}
					// The adapter is rebuilt on every message with what 1, even for an empty list.
					adapter=new ToBEevaluatedAdapter(list, context, getActivity());
					listview4.setAdapter(adapter);
				}
			}
			
		};
		FirstFragmentThread firstfragmentthread=new FirstFragmentThread(handler, name, path);
		new Thread(firstfragmentthread).start();
	}
}
