/*
 * Shows the current user's orders whose pay state is "0" in a list: onCreateView reads the
 * username, then a background FirstFragmentThread fetches every order and a Handler filters them
 * and sets the adapter.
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
import com.mividex.adapter.EvaluatedAdapter;

import java.util.ArrayList;

public class Fragemnt_PendingPayment extends Fragment {

	private Context context;
	private ListView listview2;
	private ArrayList<MyOrder> listview_list2;
	private EvaluatedAdapter adapter;
	private String name;
	
	// 系统重建Fragment时调用无参构造方法，context和用户名在onCreateView里取
	public Fragemnt_PendingPayment() {
	}

	/**
	 * The context argument is not stored; the list made here is replaced in inittworesourse
	 * anyway.
	 */
	public Fragemnt_PendingPayment(Context context) {
		listview_list2=new ArrayList<MyOrder>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.myorder_receipt, null);
		listview2=(ListView) view.findViewById(R.id.receipt_listview);
		// The context and username must be set before inittworesourse, since the thread needs the
		// name and the handler passes the context to the adapter.
		context = getActivity();
		name = new BookstoreSharepreference(context).getname();
		inittworesourse();
		return view;
	}
	
	public void inittworesourse() {
		listview_list2=new ArrayList<MyOrder>();
		String path="http://203.0.113.10:48080/8/androidBook/0608/dingdan_zhanshi.php";
		// Made on the thread that calls this method, normally the UI thread from onCreateView, so
		// handleMessage may touch listview2.
		Handler handler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what==1) {
					listview_list2=(ArrayList<MyOrder>) msg.obj;
					// keep only unpaid orders
					ArrayList<MyOrder> listview_list=new ArrayList<MyOrder>();
					for (int i = 0; i < listview_list2.size(); i++) {
						if (listview_list2.get(i).getDingdan_paystate().equals("0")) {
							listview_list.add(listview_list2.get(i));
						}
					}
					// A new adapter replaces the old one on each message.
					adapter=new EvaluatedAdapter(listview_list, context, getActivity());
					listview2.setAdapter(adapter);
				}
			}
			
		};
		FirstFragmentThread firstfragmentthread=new FirstFragmentThread(handler, name, path);
		new Thread(firstfragmentthread).start();
	}

}
