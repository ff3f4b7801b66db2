/*
 * Loads one book's details from the server by the "bookName" intent extra, fills the views,
 * records the view in local browse storage, and offers collect, add-to-cart, comment and buy
 * actions. Each request runs on a new thread and answers through one of three Handlers using what
 * == 1. The handler field receives a List<Books> from MyGoodsProductThread and passes it to
 * method(). The handler1 field gets the JSON replies for collect and cart and toasts by code, and
 * the first field gets buy replies and opens MyOrderActivity on "1001".
 */
package com.example.activity;

import LandeTor.BrowseSqlOperaton;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.cn.dravono.CommentActivity;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrderActivity;
import com.example.factory.MyFactory;
import com.example.packageclass.Books;
import com.example.thead.MyGoodsProductThread;
import com.example.thead.MySetNetworksRun;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 产品详情页面的最终活动类
 */

public class ProductDetailsGoodsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Details endpoint, posted one book_name parameter from init().
	 */
	private String url = "http://203.0.113.10:48080/8/androidBook/0608/book_xiangqing.php";// 向服务器发送链接
	private MyFactory myFactory = new MyFactory();// 实例化一个简单工厂模式的类
	/**
	 * Stays null until the details reply arrives, which is why the buy action checks it.
	 */
	private List<Books> list;// 图书信息列表
	private TextView product_details_cls_text;// 图书分类
	private TextView product_details_editor_text;// 推荐编辑
	private TextView product_details_info_text;// 内容简介
	private TextView product_details_buy_text;// 立即购买
	private TextView product_details_shopcar_text;// 加入购物车
	private TextView product_details_name_text;// 图书名字
	private TextView product_details_pinglun_text;// 评论信息
	private TextView product_details_price_text;// 图书价格
	private TextView product_details_title_text;// 图书标题
	private TextView product_details_storename_text;// 店铺名字
	private ImageView product_details_top_img1;// 回退标题
	private ImageView product_details_shoucang_img;// 收藏标题
	private ImageView product_details_books_img;// 图书图片

	// 创建一个用来接收子线程信息的handler
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// On what == 1, obj holds the parsed List<Books>; the cast is unchecked, so a
			// different payload fails here.
			if (msg.what == 1) {
				list = (List<Books>) msg.obj;// 将list的值转换成Books类型的
				method(list);// 调用method()方法
			}
		}
	};

	// 用于得到购买请求的结果
	private Handler first = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Buy replies are JSON text; resolveJson pulls out the code and methodintent decides
			// whether to open the order page.
			if (msg.what == 1) {
				String result = (String) msg.obj;
				String code = resolveJson(result);// 解析得到的json文件
				methodintent(code);
			}
		}
	};

	// 用于得到收藏和购物车本地线程的结果
	private Handler handler1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Shared by collect and add-to-cart, so both toast the same three messages.
			if (msg.what == 1) {
				String result = (String) msg.obj;
				String code = resolveJson(result);
				method1(code);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除系统自定义的标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_details_page); // 加载对应的布局画面
		this.init();
	}

	/**
	 * 初始化控件并请求图书详情
	 */
	private void init() {
		Intent intent = getIntent();
		String bookName = intent.getStringExtra("bookName");

		product_details_top_img1 = (ImageView) findViewById(R.id.product_details_top_img1);
		product_details_shoucang_img = (ImageView) findViewById(R.id.product_details_shoucang_img);
		product_details_books_img = (ImageView) findViewById(R.id.product_details_books_img);
		product_details_title_text = (TextView) findViewById(R.id.product_details_title_text);
		product_details_price_text = (TextView) findViewById(R.id.product_details_price_text);
		product_details_cls_text = (TextView) findViewById(R.id.product_details_cls_text);
		product_details_name_text = (TextView) findViewById(R.id.product_details_name_text);
		product_details_pinglun_text = (TextView) findViewById(R.id.product_details_pinglun_text);
		product_details_storename_text = (TextView) findViewById(R.id.product_details_storename_text);
		product_details_editor_text = (TextView) findViewById(R.id.product_details_editor_text);
		product_details_info_text = (TextView) findViewById(R.id.product_details_info_text);
		product_details_buy_text = (TextView) findViewById(R.id.product_details_buy_text);
		product_details_shopcar_text = (TextView) findViewById(R.id.product_details_shopcar_text);

		// This local list holds request parameters and shadows the Books field inside init().
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(myFactory.nameValue("book_name", bookName));
		MyGoodsProductThread myProductThread = new MyGoodsProductThread(handler, list, url);// 将handler,list,url传给MyGoodsThread类
		Thread thre = new Thread(myProductThread);// 开启多线程
		thre.start();

		product_details_top_img1.setOnClickListener(this);
		product_details_pinglun_text.setOnClickListener(this);
		product_details_shopcar_text.setOnClickListener(this);
		product_details_shoucang_img.setOnClickListener(this);
		// The list tested here is the local parameter list, which was just created and is not
		// null, so the buy listener is always registered.
		if (list != null) {
			product_details_buy_text.setOnClickListener(this);
		}

	}

	/**
	 * 设置一下参数等信息
	 * 
	 * @param list
	 */
	private void method(List<Books> list) {
		// Only element 0 is used, so the reply must hold at least one book or get(0) throws.
		product_details_books_img.setImageBitmap(list.get(0).getBit());
		product_details_title_text.setText(list.get(0).getBooktitle());
		product_details_price_text.setText(list.get(0).getPrice());
		product_details_cls_text.setText(list.get(0).getBookcategory());
		product_details_name_text.setText(list.get(0).getName());
		product_details_editor_text.setText(list.get(0).getRecommendededitor());
		product_details_info_text.setText(list.get(0).getBook_info());

		// A browse record is written each time details load, keyed by the stored user name, with
		// the title, name, price and bitmap.
		BrowseSqlOperaton brow = new BrowseSqlOperaton(this);
		BookstoreSharepreference infor1 = new BookstoreSharepreference(this);
		brow.initDataBase(infor1.getname(), list.get(0).getBooktitle(), list.get(0).getName(), list.get(0).getPrice(),
				list.get(0).getBit());

		// 判断店铺名字测略，如果没有的话，就显示卖家
		if (list.get(0).getStorename().equals("") && list.get(0).getStorename().length() <= 0) {
			product_details_storename_text.setText(list.get(0).getStoreuser());
		} else {
			product_details_storename_text.setText(list.get(0).getStorename());
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.product_details_top_img1:// 回退标题
			finish();
			break;

		case R.id.product_details_shoucang_img:// 收藏图片
			String URL = "http://203.0.113.10:48080/8/androidBook/0608/collet.php";// 向服务器发送链接收藏信息
			List<NameValuePair> list1 = new ArrayList<NameValuePair>();
			// The book name is read back from the title view, so it is whatever method() last set
			// there.
			list1.add(myFactory.nameValue("book_name", product_details_title_text.getText().toString().trim()));
			list1.add(myFactory.nameValue("rank", "收藏"));
			list1.add(myFactory.nameValue("user_name", new BookstoreSharepreference(this).getname()));
			MySetNetworksRun run = new MySetNetworksRun(URL, handler1, list1);
			new Thread(run).start();
			break;

		case R.id.product_details_pinglun_text:// 评论
			// Comment page gets the same title text as its "book_name" extra, and this page
			// finishes.
			Intent in = new Intent(this, CommentActivity.class);
			in.putExtra("book_name", product_details_title_text.getText().toString().trim());
			startActivity(in);
			finish();
			break;

		case R.id.product_details_buy_text:// 购买
			// Here list is the Books field, so tapping buy before details arrive does nothing.
			if (list != null) {
				this.methodnetwork2();
			}
			break;

		case R.id.product_details_shopcar_text:// 加入购物车
			String URL1 = "http://203.0.113.10:48080/8/androidBook/0608/insert_shopcar.php";// 向服务器发送链接加入购物车信息
			List<NameValuePair> list2 = new ArrayList<NameValuePair>();
			list2.add(myFactory.nameValue("book_name", product_details_title_text.getText().toString().trim()));
			list2.add(myFactory.nameValue("user_name", new BookstoreSharepreference(this).getname()));
			// Cart and collect send the same request shape through MySetNetworksRun and both
			// report via handler1.
			MySetNetworksRun run1 = new MySetNetworksRun(URL1, handler1, list2);
			new Thread(run1).start();
			break;
		}
	}

	// 将bitmap转换为bytes
	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 0 is ignored and the full image is encoded.
		bm.compress(Bitmap.CompressFormat.PNG, 0, baos);
		return baos.toByteArray();
	}

	// JSON文件解析
	private String resolveJson(String result) {
		// Stays "" if parsing fails or "value" or "Code" is missing, which sends callers to their
		// fallback branch; for {"value":{"Code":"1002"}} it returns "1002".
		String code = "";
		try {
			JSONObject ob = new JSONObject(result);
			JSONObject value = ob.getJSONObject("value");
			code = value.getString("Code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	// 为收藏和加入购物车添加的消息
	private void method1(String code) {
		// For example "1001" toasts success, "1002" failure, and "" or "1000" the error message.
		if (code.equals("1001")) {
			getTost("操作成功");
		} else if (code.equals("1002")) {
			getTost("操作失败");
		} else {// 1000或无法解析的回复
			getTost("操作异常");
		}
	}

	// 添加数据传完成以后添加的跳转界面
	private void methodintent(String code) {
		// Only "1001" opens MyOrderActivity and closes this page; every other code stays here with
		// a toast.
		if (code.equals("1001")) {
			Intent intent = new Intent(this, MyOrderActivity.class);
			startActivity(intent);
			finish();
		} else {// 下单失败或无法解析的回复
			getTost("操作异常");
		}
	}

	//向订单表中添加数据
	private void methodnetwork1() {
		// Posts the first book's title and price with a quantity of "1" and reports through first,
		// the same path as buying.
		String pathurl = "http://203.0.113.10:48080/8/androidBook/0608/math_shopcar.php";// 向服务器发送链接
		List<NameValuePair> listname = new ArrayList<NameValuePair>();
		listname.add(myFactory.nameValue("book_name", list.get(0).getBooktitle()));
		listname.add(myFactory.nameValue("allbook_price", list.get(0).getPrice()));
		listname.add(myFactory.nameValue("allbook_num", "1"));
		listname.add(myFactory.nameValue("user_name", new BookstoreSharepreference(this).getname()));
		MySetNetworksRun mySetNetworksRunadd = new MySetNetworksRun(pathurl, first, listname);
		new Thread(mySetNetworksRunadd).start();
	}

	//向购单表中添加数据
	private void methodnetwork2() {
		// The local url shadows the details endpoint field; the reply goes to first and then
		// methodintent.
		String url = "http://203.0.113.10:48080/8/androidBook/0608/buy.php";
		List<NameValuePair> listname = new ArrayList<NameValuePair>();
		listname.add(myFactory.nameValue("book_name", list.get(0).getBooktitle()));
		listname.add(myFactory.nameValue("allbook_price", list.get(0).getPrice()));
		listname.add(myFactory.nameValue("rank", "1"));
		listname.add(myFactory.nameValue("user_name", new BookstoreSharepreference(this).getname()));
		MySetNetworksRun mySetNetworksRunadd = new MySetNetworksRun(url, first, listname);
		new Thread(mySetNetworksRunadd).start();
	}

}
