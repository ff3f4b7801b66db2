/*
 * Lists newly shelved books. init calls initDate, which sends rank "0" through
 * MyGoodsProductThread on a new thread and passes the first handler. That handler stores the
 * returned list and binds a MyNewBookListAdapter. Tapping a row reads the title from that row and
 * opens ProductDetailsGoodsActivity with it as "bookName".
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.MyNewBookListAdapter;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Books;
import com.example.thead.MyGoodsProductThread;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 最新书籍上架页面
 * 
 *
 */
public class NewBooksActivity extends BaseActivity implements OnClickListener,OnItemClickListener {
	private MyFactory myfactory=new MyFactory();  //工厂类
	private ImageView newbooks_top_img1;         //返回图片按钮
	private ListView newbooks_listview;           //图片ListView
	/**
	 * Set from the handler; it stays null until the first successful response.
	 */
	private ArrayList<Books> list;  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newbooks);
		init();
	}
	//初始化
	private void init() {
		newbooks_top_img1=(ImageView) findViewById(R.id.newbooks_top_img1);
		newbooks_listview=(ListView) findViewById(R.id.newbooks_listview);
		myfactory= new MyFactory();
		initDate();
		newbooks_top_img1.setOnClickListener(this);
		newbooks_listview.setOnItemClickListener(this);
		
	}
	
	/*
	 * listView的适配器函数
	 */
	private void booksAdapter(ArrayList<Books> list) {
		MyNewBookListAdapter myNewBookListAdapter= new MyNewBookListAdapter(list, this);
		newbooks_listview.setAdapter(myNewBookListAdapter);
		
	}
	private void initDate(){
		String url="http://203.0.113.10:48080/8/androidBook/0608/new_book.php";
		List<NameValuePair> list= new ArrayList<NameValuePair>();
		NameValuePair pair=myfactory.nameValue("rank", "0");
		list.add(pair);
		// first is a field initialised at construction, so the handler already exists when the
		// thread starts here.
		MyGoodsProductThread myGoodsProductThread= new MyGoodsProductThread(first, list, url);
		new Thread(myGoodsProductThread).start();
		
	}
	/*
	 * 使用handler解析数据
	 */
	@SuppressLint("HandlerLeak")
	private Handler first=new Handler(){
		public void handleMessage(Message msg) {
			if (msg.what==1) {
				list=(ArrayList<Books>) msg.obj;
				// A null payload leaves whatever the list view already shows.
				if (list!=null) {
					booksAdapter(list);
				}
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newbooks_top_img1:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Clicks are ignored until a list has arrived from the server.
		if (list!=null) {
			// The book name is read from the clicked row's title view rather than looked up by
			// position.
			TextView textView=(TextView) arg1.findViewById(R.id.newbooks_book_title_text);
			String book_name=textView.getText().toString().trim();
			Intent intent =new Intent(this, ProductDetailsGoodsActivity.class);
			intent.putExtra("bookName", book_name);
			startActivity(intent);
		}
		
	}
}
