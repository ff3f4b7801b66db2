/*
 * Shows a list of comments for one book. The fragment carries the book name in its arguments, and
 * when its view is created it starts a background CommentFragmentThread with the request URL and a
 * parameter map. Results come back through a Handler on the main thread and are bound to the
 * ListView with PraiseFragmentListViewAdapter.
 */
package com.cn.dravono;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.booksstoreshop.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PraiseFragment extends Fragment {
	private Context context;
	private String bookname;
	private ListView listView;
	private String path = "http://203.0.113.10:48080/8/androidBook/0608/pinglun_xiangqing.php";
	private HashMap<String, String> map;
	private ArrayList<HashMap<String, Object>> list;
	private Handler handler;
	// 系统重建Fragment时调用无参构造方法，书名从arguments取回
	public PraiseFragment() {
	}

	/**
	 * The context parameter is not stored. The book name survives only through the arguments
	 * Bundle, which onCreateView reads back, so it is still there after the system recreates the
	 * fragment.
	 */
	public PraiseFragment(Context context, String bookname) {
		super();
		Bundle args = new Bundle();
		args.putString("bookname", bookname);
		setArguments(args);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.comment_fragment2, null);
		listView = (ListView) view.findViewById(R.id.comment_fragment_listview2);
		context = getActivity();
		bookname = getArguments().getString("bookname");
		initresource2();
		return view;
	}
	public void initresource2() {
		map = new HashMap<String, String>();
		map.put("book_name", bookname);
		map.put("rank", "1");
		// The Handler is created on the main thread, so handleMessage runs where setting the
		// adapter is allowed. A message with what 1 must carry an ArrayList of row maps in obj.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					list = (ArrayList<HashMap<String, Object>>) msg.obj;
					PraiseFragmentListViewAdapter adapter = new PraiseFragmentListViewAdapter(list, context);
					listView.setAdapter(adapter);
				}
			}
		};
		new Thread(new CommentFragmentThread(handler, path, map)).start();
	}
}
