/*
 * Shows the list of most popular books. init calls initDate, which sends rank "0" to the backend
 * through MyGoodsProductThread with the handler first. first stores the posted ArrayList of Books
 * and, when it is not null, installs a MyHotBookListAdapter. Tapping a row reads its title text
 * and opens ProductDetailsGoodsActivity with it.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.MyHotBookListAdapter;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Books;
import com.example.shoppingcart.CartGoods;
import com.example.thead.MyGoodsProductThread;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/*
 * 	功能
 *  最热图书列表
 */
public class HotBooksActivity extends BaseActivity implements OnClickListener, OnItemClickListener {
	// 返回键和最热图书列表ListView
	private ImageView hotbooks_top_img1;
	private ListView hotbook_listview;
	private MyFactory myfactory = new MyFactory();// 封装键值对的类
	private ArrayList<Books> list;
	private List<CartGoods> listbooks;

	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotbooks);
		init();
	}

	private void init() {
		hotbook_listview = (ListView) findViewById(R.id.hotbook_listview);
		hotbooks_top_img1 = (ImageView) findViewById(R.id.hotbooks_top_img1);
		// hotbook_listview is looked up first because the reply may arrive through first and call
		// booksAdapter at any time after the thread starts.
		initDate();
		hotbooks_top_img1.setOnClickListener(this);
		hotbook_listview.setOnItemClickListener(this);
	}

	private void booksAdapter(ArrayList<Books> list) {
		MyHotBookListAdapter bookListAdapter = new MyHotBookListAdapter(list, HotBooksActivity.this);
		hotbook_listview.setAdapter(bookListAdapter);
	}

	/**
	 * 
	 * @funtion 给服务器传最热图书参数
	 */
	private void initDate() {
		String url = "http://203.0.113.10:48080/8/androidBook/0608/zuire_book.php";// 后台地址URL

		// This local list holds request pairs and hides the field of the same name, which holds
		// the returned Books.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(myfactory.nameValue("rank", "0"));// 排序方式
		MyGoodsProductThread goodsProductThread = new MyGoodsProductThread(first, list, url);
		new Thread(goodsProductThread).start();
	}

	/**
	 * 
	 * @funtion 子线程获取List<Books>的数据
	 */
	private Handler first = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				list = (ArrayList<Books>) msg.obj;
				// A null reply leaves the list without an adapter; an empty list still gets one,
				// showing no rows.
				if (list != null) {
					booksAdapter(list);
				}
			}
		}
	};

	/**
	 * 
	 * @funtion onClick事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotbooks_top_img1:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 
	 * @funtion 最热图书条目的书籍跳转
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 根据布局取的Item，并点击获取数据根据数据跳转界面传入值
		TextView textView = (TextView) view.findViewById(R.id.hotbooks_title_text);
		// Read from the tapped row's hotbooks_title_text, so this depends on the row layout that
		// MyHotBookListAdapter inflates.
		String book_name = textView.getText().toString().trim();
		Intent intent = new Intent(this, ProductDetailsGoodsActivity.class);
		intent.putExtra("bookName", book_name);
		startActivity(intent);
	}
}
