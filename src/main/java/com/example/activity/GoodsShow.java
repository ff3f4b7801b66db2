/*
 * Lists the books of the category named by the "top_name" extra and re-sorts them on demand.
 * method(rank) sends the category and a rank code to the backend through MyGoodsShowThread.
 * handler receives a List of CartGoods and either shows a toast for an empty list or installs a
 * fresh BookListAdapter. The four sort tabs reset every tab colour through method1, colour the
 * tapped one and fetch again. Tapping a row reads its title text and opens
 * ProductDetailsGoodsActivity with it.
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

import com.example.adapter.BookListAdapter;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.shoppingcart.CartGoods;
import com.example.thead.MyGoodsShowThread;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/*
 * 功能
 * 通过左侧横向滑动的类别获得点击后文件夹的信息
 */
public class GoodsShow extends BaseActivity implements OnClickListener, OnItemClickListener {
	private TextView goodsShow_top_textView;// Toolbar上的文本
	private ImageView literature_top_img1, literature_img1, literature_img2;// 返回键、销量、价格
	private TextView literature_text1, literature_text2, literature_text3, literature_text4;// 销售额,价格过滤。新品好评、评分好评
	private ListView literature_listview;// 图书列表显示
	/**
	 * Used both as the toolbar title and as the smallclass_name sent with every query.
	 */
	private String top_name;// 最大的一个类别
	private MyFactory myfactory = new MyFactory();// 封装键值对的类
	private String url="http://203.0.113.10:48080/8/androidBook/0608/display_shop.php";//后台地址URL
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.literature);
		init();
		// The first load uses rank "0", the same code as the sales tab, but no tab colour is set
		// by the code at start.
		method("0");
	}

	/**
	 * @function 初始化组件以及数据
	 */
	private void init() {
		Intent intent = getIntent();
		// Null if the caller did not supply the extra; the title then shows empty text.
		top_name = intent.getStringExtra("top_name");
		literature_listview = (ListView) findViewById(R.id.literature_listview);
		goodsShow_top_textView = (TextView) findViewById(R.id.goodsShow_top_textView);
		literature_top_img1 = (ImageView) findViewById(R.id.literature_top_img1);
		literature_text1 = (TextView) findViewById(R.id.literature_text1);
		literature_text2 = (TextView) findViewById(R.id.literature_text2);
		literature_text3 = (TextView) findViewById(R.id.literature_text3);
		literature_text4 = (TextView) findViewById(R.id.literature_text4);
		goodsShow_top_textView.setText(top_name);// 显示种类名称
		literature_top_img1.setOnClickListener(this);
		literature_text1.setOnClickListener(this);
		literature_text2.setOnClickListener(this);
		literature_text3.setOnClickListener(this);
		literature_text4.setOnClickListener(this);
		literature_listview.setOnItemClickListener(this);
		goodsShow_top_textView.setText(top_name);
	}

	/**
	 * @funtion 按排序方式rank查询该分类的图书
	 */
	private void method(String rank) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(myfactory.nameValue("smallclass_name", top_name));// 种类名称
		list.add(myfactory.nameValue("rank", rank));// 排序方式
		// Argument order here is (handler, list, url), unlike MySetNetworksRun's (url, handler,
		// list).
		MyGoodsShowThread myThread = new MyGoodsShowThread(handler, list, url);
		new Thread(myThread).start();
	}

	/**
	 * Created on the main thread, so handleMessage may update the ListView directly.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				// Unchecked cast: the worker must post a List of CartGoods as msg.obj with what ==
				// 1.
				List<CartGoods> listbooks = (List<CartGoods>) msg.obj;
				// An empty result only toasts and keeps the current adapter, so switching to a
				// sort with no rows leaves the previous rows on screen.
				if (listbooks.isEmpty() || listbooks.size() <= 0) {
					getToast1();
				} else {
					booksAdapter(listbooks);
				}
			}
		}
	};

	/**
	 * 
	 * @function 给BookList设置适配器
	 * @param listbooks
	 *            list数据
	 */
	private void booksAdapter(List<CartGoods> listbooks) {
		// A new adapter is built for every non-empty reply, replacing the whole list rather than
		// merging with it.
		BookListAdapter bookListAdapter = new BookListAdapter(listbooks, GoodsShow.this);
		literature_listview.setAdapter(bookListAdapter);
	}

	/**
	 * 
	 * @function Toast方法
	 */
	private void getToast1() {// 自定义的Toast弹出框
		getTost("此分类还未上传数据，敬请期待!");
	}

	/**
	 * @funtion 返回以及切换排序方式
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.literature_top_img1:// 返回
			finish();
			break;
		case R.id.literature_text1:// 销量、
			method1();
			// Colours change at once, while the rows update only when the handler later gets the
			// reply for the new rank.
			literature_text1.setTextColor(this.getResources().getColor(R.color.color_true));
			method("0");
			break;
		case R.id.literature_text2:// 价格
			method1();
			literature_text2.setTextColor(this.getResources().getColor(R.color.color_true));
			method("1");
			break;
		case R.id.literature_text3:// 新品
			method1();
			literature_text3.setTextColor(this.getResources().getColor(R.color.color_true));
			// The third tab sends rank "5" and the fourth sends "4", so tab order and rank codes
			// do not line up.
			method("5");
			break;
		case R.id.literature_text4:// 好评
			method1();
			literature_text4.setTextColor(this.getResources().getColor(R.color.color_true));
			method("4");
			break;
		default:
			break;
		}
	}

	/**
	 * @function 更改文本的颜色
	 */
	private void method1() {
		// Puts all four tabs back to black1 so that only the tab coloured after this call stands
		// out.
		literature_text1.setTextColor(this.getResources().getColor(R.color.black1));
		literature_text2.setTextColor(this.getResources().getColor(R.color.black1));
		literature_text3.setTextColor(this.getResources().getColor(R.color.black1));
		literature_text4.setTextColor(this.getResources().getColor(R.color.black1));
	}

	/**
	 * @funtion 点击条目跳转到图书详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ProductDetailsGoodsActivity.class);
		/**
		 * 根据布局取的Item，并点击获取数据根据数据跳转界面传入值
		 */
		TextView textView = (TextView) view.findViewById(R.id.books_title_text);
		String title = textView.getText().toString().trim();
		intent.putExtra("bookName", title);// 传书名
		startActivity(intent);// 启动Activity
	}
}
