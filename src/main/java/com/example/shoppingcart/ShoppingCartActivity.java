/*
 * Shows the cart screen for the user named in preferences and handles its buttons. On create it
 * loads the cart on a worker thread; when the result reaches the UI handler, it installs the list
 * adapter or switches to the empty-cart layout. The delete text and the checkout button both pull
 * the checked rows out of the shared list through choosegoods. Each then sends one request per row
 * on its own thread. Checkout counts outstanding rows in submitting and opens the order screen
 * once each row has answered "1001".
 */
package com.example.shoppingcart;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrderActivity;
import com.ixlara.mythread.OnlyParameterThread;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车页面
 */
public class ShoppingCartActivity extends BaseActivity implements OnClickListener{
	private Button btn_stroll;// 逛一逛按钮 
	private Button btn_settlement;// 结算按钮
	private ImageView empty_backpic, notnull_backpic; // 返回
	private ListView listview;
	private TextView edit_view; // 管理文本
	private boolean state;
	private Handler handler;
	private String name; // 读取用户信息
	private int totalprice = 0;
	private CartListViewAdapter adapter;
	private ArrayList<CartGoods> cartlist;
	private boolean isEmpty = false;
	private TextView show_price; // 显示总价的数据框
	private int num=1;
	private ArrayList<CartGoods> deletegoods; // 删除商品
	private ArrayList<CartGoods> selectedgoods; // 选中的商品
	private HashMap<String,String> map1;
	private int submitting; // 还未成功提交的商品数
	private TextView show_num;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content view is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
			name = new BookstoreSharepreference(this).getname().toString(); //读取用户名
			// isEmpty is still false here, so the non-empty layout is always installed first;
			// initcartgoods switches to the empty layout later if the server returns no rows.
			if(isEmpty){
				setContentView(R.layout.activity_shopping_cart_empty);
				isEmpty = true;
				findview_isempty();
			}else if(!isEmpty){
				setContentView(R.layout.shopping_cart_notnull);
				isEmpty = false;
				findview_notnull();
				initcartgoods();
			}
			
	}
	/**
	 * 控件初始化（购物车无商品页面）
	 */
	private void findview_isempty() {
		btn_stroll = (Button) findViewById(R.id.shopping_cart_btn1);
		empty_backpic = (ImageView) findViewById(R.id.empty_backpic);
		
		btn_stroll.setOnClickListener(this);
		empty_backpic.setOnClickListener(this);
		
	}
	/**
	 * 控件初始化（购物车有商品页面）
	 */
	private void findview_notnull() {
		listview = (ListView) findViewById(R.id.shopping_cart_notnull_listview); // 购物车列表
		btn_settlement = (Button) findViewById(R.id.shopping_cart_notnull_li3_btn); // 提交订单
		edit_view = (TextView) findViewById(R.id.shopping_cart_notnull_li2_text1); // 管理文本
		notnull_backpic = (ImageView) findViewById(R.id.notnull_backpic); // 返回键
		show_price = (TextView) findViewById(R.id.shopping_cart_notnull_li3_text2); // （结算区）总价
		show_num = (TextView) findViewById(R.id.shopcartnotnull_edit1); // (结算区)总数量
		
		notnull_backpic.setOnClickListener(this); // 左上角返回
		btn_settlement.setOnClickListener(this); // 结算按钮
		edit_view.setOnClickListener(this); // 管理展开删除按钮
		


	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		
		case R.id.empty_backpic:
			finish(); // 返回上一个页面
			break;
		case R.id.shopping_cart_btn1:
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.notnull_backpic:
			finish();
			break;
		case R.id.shopping_cart_notnull_li2_text1: // 工具区（删除）
			// 1、获取选中的商品信息（已经被选中的商品信息）
			deletegoods = choosegoods(cartlist);
			HashMap<String,String> map = new HashMap<String,String>();
			if(deletegoods!=null && deletegoods.size() > 0){
				for(int i = 0 ; i < deletegoods.size() ; i ++){
					// Each row gets its own map, its own request thread and its own handler, and
					// each "1001" reply shows a toast, so deleting three rows can show three
					// toasts.
					map = new HashMap<String,String>();
					map.put("shopcar_id", deletegoods.get(i).getShopcartid());
				//3、发送删除的数据到服务器
				deletcartgoods(map);
				}
			}else{
				getTost("请选中要删除的商品");
			}
			break;
		case R.id.shopping_cart_notnull_li3_btn: // 提交订单
			// 1、判断数据是否为空(若不为空，则成功跳转订单；否则弹提示框)
			// 2、获取商品信息
			// 3、 发送购物车id 和用户账号
			// 4、若服务器返回信息为1001则跳转订单界面
			selectedgoods = choosegoods(cartlist);
			if(selectedgoods.size() <=0 && selectedgoods.isEmpty()){
				new AlertDialog.Builder(this).setTitle("请选择需要结算的商品!").create().show();
			}else{
				 HashMap<String,String> shopcarMap = new HashMap<String,String>();
				 // submitting is set to the row count before any request starts, so early replies
				 // cannot bring it to zero.
				 submitting = selectedgoods.size(); // 每件商品各自提交，全部成功后跳转订单
				 for(int i = 0; i < selectedgoods.size(); i++){
					 map1 = new HashMap<String,String>();
					 map1.put("user_name", name);
					 map1.put("book_name", selectedgoods.get(i).getBookname());
					 map1.put("allbook_price", selectedgoods.get(i).getBookprice());
					 map1.put("allbook_num", selectedgoods.get(i).getBooknum());
					 map1.put("shopcar_id", selectedgoods.get(i).getShopcartid());
					 shopcarMap.put("shopcar_id", selectedgoods.get(i).getShopcartid());
				 submitcartgoods(map1); //提交订单信息
				 }
			}
				
			break;
		}
		
	}
	/**
	 * 删除商品
	 * @param map
	 */
	private void deletcartgoods(HashMap<String,String> map){
		String path = "http://203.0.113.10:48080/8/androidBook/0608/delete_shopcar.php";
		// Handler() binds to the calling thread's looper, here the UI thread, so handleMessage may
		// touch views. The field is overwritten on each call, but each thread keeps the instance
		// it was given, so earlier replies still reach their own handler.
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					String result = (String) msg.obj; // 获取服务器返回的信息
					if(result.equals("1001")){
						getTost("删除成功!");
						
					}
				}
			}
		};
		new Thread(new OnlyParameterThread(handler, path, map)).start();
	}
	/**
	 * （方法）初始化加载商品
	 */
	private void initcartgoods() {
		//创建服务器地址
		String shoppath = "http://203.0.113.10:48080/8/androidBook/0608/display_shopcar.php";
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					cartlist = (ArrayList<CartGoods>) msg.obj;
					if(cartlist.size() <=0 && cartlist.isEmpty()){
						// Replacing the content view drops the list layout, so findview_isempty
						// binds the back and stroll buttons on the new views.
						setContentView(R.layout.activity_shopping_cart_empty);
						isEmpty = true;
						findview_isempty();
					}else{
						adapter = new CartListViewAdapter(cartlist, ShoppingCartActivity.this);
						listview.setAdapter(adapter); // 设置数据适配器
					}
					
				}
			}
			
		};
		// Inside this class, MyThread resolves to the nested ShoppingCartActivity.MyThread, which
		// shadows the package class of the same name.
		new Thread(new MyThread(handler, name, shoppath)).start();
	}
	/**
	 * （方法）选择商品条件：1.选中 ? 删除商品 : 提交订单
	 */
	private ArrayList<CartGoods> choosegoods(ArrayList<CartGoods> list){  
		// Returns copies of the checked rows (name, author, price, cart id and quantity, without
		// the bitmap) and removes the originals from the list. Stepping back with i-- and num--
		// after a removal keeps the next row from being skipped. For rows A, B, C with A and B
		// checked: A goes at i = 0, i drops back to 0, B is then removed at index 0, and C is
		// checked next.
		ArrayList<CartGoods> choosedgoods = new ArrayList<CartGoods>();
		if (list == null) return choosedgoods; // 购物车还没加载完，没有选中的商品
		int num = list.size();
		
		for(int i = 0; i < num; i ++){
			boolean state = list.get(i).isCheckbox_state();
			if(state){
				CartGoods goods = new CartGoods();
				goods.setBookname(list.get(i).getBookname());
				goods.setBookauto(list.get(i).getBookauto());
				goods.setBookprice(list.get(i).getBookprice());
				goods.setShopcartid(list.get(i).getShopcartid());
				goods.setBooknum(list.get(i).getBooknum());
				choosedgoods.add(goods);
				list.remove(i);
				i--;
				num--; // 列表长度减一
			}
		}
		adapter.notifyDataSetChanged();
		return choosedgoods;
		
	}
	//将图片转成二进制
		public byte[] getPic(Bitmap bitmap) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument 0 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
			return baos.toByteArray();
		}
	
	/**
	 * 提交订单
	 */
	private void submitcartgoods(HashMap<String,String> map){
		//1、创建地址
		//2、使用线程，创建handler
		//3、定义方法，读取服务器返回来的值
		//4、发送数据，创建跳转页面
		String shoppath = "http://203.0.113.10:48080/8/androidBook/0608/math_shopcar.php";
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					String result = (String) msg.obj;
					// The && short-circuits, so submitting drops only on a "1001" reply. With
					// three rows, the third success takes it from 1 to 0 and opens the order
					// screen; any other reply keeps it above zero, and the screen does not change.
					if(result.equals("1001") && --submitting == 0){
						Intent intent = new Intent(ShoppingCartActivity.this,MyOrderActivity.class);
						startActivity(intent);
					}
				}
			}
			
		};
		new Thread(new OnlyParameterThread(handler, shoppath, map)).start();
	}

	/**
	 * （方法）读取JSON得到想要的值
	 * 
	 * @param jsonText
	 * @return
	 */
	public String getresult(String jsonText){
		// Expects JSON of the form {"value":{"Code":...}} and returns the Code string; on a
		// JSONException it returns the empty string.
		String code = "";
		try {
			JSONObject jsonObject  = new JSONObject(jsonText);
			JSONObject jsonobject = (JSONObject)jsonObject.get("value");
			//获取想要解析到的值
			code = jsonobject.getString("Code");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	class MyThread implements Runnable {
		private CartGoods goods;
		private Handler handler;
		private RequestDate requestDate;
		private String username; // 用户名
		private String path; // 请求地址
		private ArrayList<CartGoods> cartlist;

		public MyThread(Handler handler, String username, String path) {
			this.handler = handler;
			requestDate = new RequestDate();
			this.username = username;
			this.path = path;
			cartlist = new ArrayList<CartGoods>();
			
		}

		@Override
		public void run() {
			
			//拿到服务器的返回值
			String result = requestDate.method(path, username); // 获取服务器返回数据
			
			//解析JSON，保存在一个ListMap中
			ArrayList<HashMap<String, String>> list = requestDate.analysisflow(result);
			
			//for循环遍历
			for (int i = 0; i < list.size(); i++) {
				goods = new CartGoods();
				Bitmap bitmap = requestDate.getImage(list.get(i).get("pic_path")); // 获取LISTviews图片
				goods.setBitmap(bitmap);

				goods.setBookauto(list.get(i).get("writername")); // 作者
				goods.setBookname(list.get(i).get("bookname")); // 书名
				goods.setBookprice(list.get(i).get("bookprice")); // 图书单价
				// This loader reads the quantity from "book_num" and the cart id from
				// "shopcartid"; delete and checkout send that id as "shopcar_id".
				goods.setBooknum(list.get(i).get("book_num")); // 购买数量 
				goods.setShopcartid(list.get(i).get("shopcartid")); // 获取购物车id 
				goods.setCheckbox_state(false);

			
				cartlist.add(goods);
			}

			// The whole list goes out in one message with what = 1, the only value the
			// initcartgoods handler acts on.
			Message message = new Message();
			message.obj = cartlist;
			message.what = 1;
			handler.sendMessage(message);
		}

		
	}

	
}
