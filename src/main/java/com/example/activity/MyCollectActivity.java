/*
 * Lists the current user's collected books and lets them be removed. resuorce creates a handler
 * and starts CollectionRun on a new thread. When a message with what == 0 arrives, setList stores
 * the list and calls method, which shows either the empty-state panel or a fresh
 * CollectBookAdapter. The edit, cancel and delete buttons flip isMulChoice and rebuild the adapter
 * through method. Delete matches the shared static selectid against the list, drops each match
 * locally and starts one DeleteColletionRun per match.
 */
package com.example.activity;

import LandeTor.CollectionRun;
import LandeTor.DeleteColletionRun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.adapter.CollectBookAdapter;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Static, so every instance shares it. It is cleared when entering edit mode, on cancel and
	 * after a delete, and read only by the delete branch here.
	 */
	public static List<Books> selectid=new ArrayList<Books>();
	public List<Books> getList() {
		return list;
	}
	/**
	 * Also refreshes the views through method, so it must run on the main thread, as it does when
	 * called from the handler.
	 */
	public void setList(List<Books> list) {
		this.list = list;
		method(list);
	}
	private List<Books> list;
	private CollectBookAdapter adapter;
	private ImageView collectback_personnalData;
	private Button collect_cancle;
	private ListView list_collect;
	private Button collect_delete;
	private TextView bianji;
	/**
	 * Passed into every new CollectBookAdapter. Changing it has no visible effect until method
	 * rebuilds the adapter.
	 */
	private boolean isMulChoice = false;
	private LinearLayout relative;
	private String path = "http://203.0.113.10:48080/8/androidBook/0608/colletion.php";
	private String deletepath="http://203.0.113.10:48080/8/androidBook/0608/deletecolletion.php";
	private LinearLayout emptybook_li;
	private Button goto_book;
	private Books books;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycollect);
		init();
	}

	public void init() {
		list=new ArrayList<Books>();
		collect_cancle = (Button) findViewById(R.id.collect_cancle);
		collect_delete = (Button) findViewById(R.id.collect_delete);
		goto_book = (Button) findViewById(R.id.goto_book);
		bianji = (TextView) findViewById(R.id.bianji);// 编辑按钮
		collectback_personnalData = (ImageView) findViewById(R.id.collectback_personnalData);// 返回上一界面按钮
		list_collect = (ListView) findViewById(R.id.list_collect);// 放置图书收藏列表
		relative = (LinearLayout) findViewById(R.id.relative); // 删除跟取消按钮
		emptybook_li = (LinearLayout) findViewById(R.id.emptybook_li);
		collectback_personnalData.setOnClickListener(this);
		resuorce();

	}

	public void resuorce() {
		// The handler is created here, before the thread starts, so it already exists when
		// CollectionRun reports back.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					// The cast is unchecked; the message payload is assumed to be a List of Books.
					List<Books> collected = (List<Books>) msg.obj;
					setList(collected);
					
				}
			}

		};
		Thread thread = new Thread(new CollectionRun(handler, this, path));
		thread.start();
	}

	private void method(List<Books> collected ) {
		// An empty list shows the empty panel and hides the edit button. The jump-to-books button
		// is only wired in this branch.
		if (collected.size() == 0) {
			emptybook_li.setVisibility(View.VISIBLE);
			list_collect.setVisibility(View.GONE);// 全部删除后不再显示旧列表
			bianji.setVisibility(View.INVISIBLE);
			goto_book.setOnClickListener(this);

		} else {
			bianji.setVisibility(View.VISIBLE);
			emptybook_li.setVisibility(View.GONE);
			list_collect.setVisibility(View.VISIBLE);
			// A new adapter is built on every call rather than updating the old one, which is how
			// a change to isMulChoice reaches the rows.
			adapter = new CollectBookAdapter(this, collected, isMulChoice);
			list_collect.setAdapter(adapter);
			collect_cancle.setOnClickListener(this);
			collect_delete.setOnClickListener(this);
			bianji.setOnClickListener(this);
			list_collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The book name for the detail page comes from the clicked row's text, not
					// from the list by position.
					TextView bookname = (TextView) view
							.findViewById(R.id.book_name);// 书名
					Intent intent = new Intent(MyCollectActivity.this,
							ProductDetailsGoodsActivity.class);
					intent.putExtra("bookName", bookname.getText().toString());
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 返回个人界面
		case R.id.collectback_personnalData:
			finish();
			break;
		// 编辑
		case R.id.bianji:
			// ListView列表的item中添加checkbox
			isMulChoice = true;
			// Clearing before the adapter is rebuilt makes each edit session start with nothing
			// selected.
			selectid.clear();
			method(list);
			relative.setVisibility(View.VISIBLE);
			break;
		// 编辑后取消按钮
		case R.id.collect_cancle:
			isMulChoice = false;
			selectid.clear();
			method(list);
			relative.setVisibility(View.INVISIBLE);
			break;
		// 编辑后删除按钮，
		case R.id.collect_delete:
			isMulChoice = false;
			Thread thread = null;
			// Books are matched with equals. Each match is removed from the local list and
			// triggers its own background delete carrying the user name and the book title. The
			// list is redrawn afterwards by method.
			for (int i = 0; i < selectid.size(); i++) {
				for (int j = 0; j < list.size(); j++) {
					if (selectid.get(i).equals(list.get(j))) {
						list.remove(j);
						BookstoreSharepreference bookstoreSharepreference = new BookstoreSharepreference(
								MyCollectActivity.this);
						String username = bookstoreSharepreference
								.getname();
						thread = new Thread(new DeleteColletionRun(deletepath, username,
								selectid.get(i).getBooktitle()));
						thread.start();
					}
				}
			}
			// Clearing after the loop stops the same books being sent again on the next delete.
			selectid.clear();
			method(list);
			relative.setVisibility(View.INVISIBLE);
			break;
		// 没有收藏商品时页面跳转，跳回首页
		case R.id.goto_book:
			Intent intent = new Intent(MyCollectActivity.this,
					MainActivity.class);
			intent.putExtra("num", "1");
			startActivity(intent);
			finish();
			break;
		}
	}
}
