/*
 * Lists the current user's orders whose pay state is "1": all orders are fetched by a
 * FirstFragmentThread off the UI thread, and a Handler built here filters them and installs a
 * ReceiptOfGoodsAdapter.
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
import com.mividex.adapter.ReceiptOfGoodsAdapter;

import java.util.ArrayList;

public class Fragemnt_ReceiptOfGoods extends Fragment {
	private Context context;
	private ListView listview3;
	private ArrayList<MyOrder> listview_list3;
	private ReceiptOfGoodsAdapter adapter;
	private String name;
	
	// 系统重建Fragment时调用无参构造方法，context和用户名在onCreateView里取
	public Fragemnt_ReceiptOfGoods() {
	}

	/**
	 * Only sets up an empty list; the context parameter is ignored and the fragment takes
	 * getActivity() later.
	 */
	public Fragemnt_ReceiptOfGoods(Context context) {
		listview_list3=new ArrayList<MyOrder>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.myorder_obligation, null);
		listview3=(ListView) view.findViewById(R.id.obligation_listview);
		context = getActivity();
		// Both values are read here, before initthreeresourse starts the request that uses name.
		name = new BookstoreSharepreference(context).getname();
		initthreeresourse();
		return view;
	}
	
	public void initthreeresourse() {
		listview_list3=new ArrayList<MyOrder>();
		String path="http://203.0.113.10:48080/8/androidBook/0608/dingdan_zhanshi.php";
		// Bound to the looper of the calling thread, so the filtering and setAdapter below run
		// where the view was created.
		Handler handler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what==1) {
					listview_list3=(ArrayList<MyOrder>) msg.obj;
					// keep only paid orders
					ArrayList<MyOrder> listview_list=new ArrayList<MyOrder>();
					for (int i = 0; i < listview_list3.size(); i++) {
						// Any pay state other than "1", such as "0", is left out; an empty result
						// still gets an adapter with no rows.
						if (listview_list3.get(i).getDingdan_paystate().equals("1")) {
							listview_list.add(listview_list3.get(i));
						}
					}
					adapter=new ReceiptOfGoodsAdapter(listview_list, context, getActivity());
					listview3.setAdapter(adapter);
				}
				
			}
			
		};
		FirstFragmentThread fragment=new FirstFragmentThread(handler, name, path);
		new Thread(fragment).start();
	}
	
}
