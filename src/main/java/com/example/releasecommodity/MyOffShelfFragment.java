/*
 * Shows the current user's off-shelf books, fetching them again each time the fragment becomes
 * visible. getxiajia reads the stored user name and runs SoldOutRun on a new thread. A Handler
 * built on the calling thread receives the book list and binds it to the ListView through
 * SoldOutBookAdapter.
 */
package com.example.releasecommodity;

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
import com.example.packageclass.Books;

import java.util.ArrayList;
import java.util.List;

public class MyOffShelfFragment extends Fragment {
	private ListView listview2;
	private Context context;
	private Handler handler;
	private List<Books>list_xiajia;
	private String name;
	// 系统重建Fragment时调用无参构造方法，context在onAttach里取
	public MyOffShelfFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Keeps the host as context, so a fragment recreated through the no-argument constructor
		// still has one for getxiajia and the adapter.
		this.context = context;
	}

	public MyOffShelfFragment(Context context) {
		this.context=context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.xiajiabook, null,false);
		listview2=(ListView) view.findViewById(R.id.list_xiajiabook);
		return view;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if(isVisibleToUser)
		{
			// Runs on every switch to visible, so each return to this page refetches the list.
			getxiajia();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	public void getxiajia(){
		list_xiajia=new ArrayList<Books>();
		BookstoreSharepreference sharepreference=new BookstoreSharepreference(context);  
		name=sharepreference.getname();
		String path="http://203.0.113.10:48080/8/androidBook/0608/xiajia_zhanshi.php";
		handler=new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only what 1 carries the list; other messages are ignored and the previous
				// adapter stays.
				if(msg.what==1){
				list_xiajia=(List<Books>)msg.obj;
				SoldOutBookAdapter adapter=new SoldOutBookAdapter(context,list_xiajia);
				listview2.setAdapter(adapter);
				}
			}
		};
		SoldOutRun run=new SoldOutRun(handler, name, path);
		Thread thread=new Thread(run);
		thread.start();
		
	}

}
