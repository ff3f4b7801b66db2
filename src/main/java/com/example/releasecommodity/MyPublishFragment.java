/*
 * Lists the books the current user has published, loading them each time the fragment becomes
 * visible. getdate reads the stored user name and runs PublicRun on a new thread to download and
 * parse them. A Handler on the calling thread passes the list to resouse, which binds it to the
 * ListView.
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

public class MyPublishFragment extends Fragment{
	private List<Books> list_fabu;
	private Handler handler ;
	private Context context;
	private ListView listview1;
	private String name;
	// 系统重建Fragment时调用无参构造方法，context在onAttach里取
	public MyPublishFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	public MyPublishFragment(Context context) {
		this.context=context;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.publishbook, container,false);
		listview1=(ListView) view.findViewById(R.id.list_publishbook);
		return view;		
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		//可见的时候再加载数据
		if(isVisibleToUser)
		{
			getdate();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}
	public void getdate(){
		list_fabu=new ArrayList<Books>();
		BookstoreSharepreference sharepreference=new BookstoreSharepreference(context);  
		name=sharepreference.getname();
		String path="http://203.0.113.10:48080/8/androidBook/0608/myfabu.php";
		handler=new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 2 is the what value PublicRun sets. Its list may be empty when the request or
				// parsing failed, and then an empty list is shown.
				if(msg.what==2){
				list_fabu=(List<Books>)msg.obj;
				resouse(list_fabu);}
			}
		};
		PublicRun run=new PublicRun(handler, name, path);
		Thread thread=new Thread(run);
		thread.start();
	}
	public void resouse(List<Books> list_fabu){
		// A new adapter is made on every load, so rows reflect the latest fetch. The adapter keeps
		// this same list and removes books from it when they are taken off shelf.
		PublishBookAdapter adapter=new PublishBookAdapter(context,list_fabu);
		listview1.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

}
