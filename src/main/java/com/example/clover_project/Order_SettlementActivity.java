/*
 * Shows a checkout screen for one ordered book and submits the order to a server. init reads a
 * MyOrder from the launching intent and copies it into the order field, re-encoding the picture as
 * PNG. It then builds a row for the book with customlayout and fills in the item count and totals.
 * Tapping the pay button collects user and order fields into a map and calls postshopcartid. That
 * method runs MyOrderSettlementThread on a worker thread, which posts the parsed result code back
 * to a Handler that opens the next screen and finishes this one.
 */
package com.example.clover_project;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.customcontrols.MyImageView;
import com.example.customcontrols.MyTextView;
import com.example.releasecommodity.ReleaseCommodity;
import com.example.shoppingcart.CartGoods;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

//结算
public class Order_SettlementActivity extends BaseActivity implements View.OnClickListener{
	private LayoutInflater inflater;
	private ImageView settlement_img1;
	private Button btn_pay;
	private String pay_password;
	private String allprice;
	private TextView textview;
	private EditText edit;
	private LinearLayout parmes1,parmes2,parmes3,linearlayout;
	private MyOrder order,list;
	private HashMap<String, String> map;
	private TextView viewnum,viewallprice,viewall;
	private ArrayList<CartGoods> cartlist;
	private Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order__settlement);
		init();
	}
	private void init(){
		// The intent must carry extras with a MyOrder under "goodslist"; without extras
		// getExtras() returns null and init fails here.
		list = (MyOrder) getIntent().getExtras().getSerializable("goodslist");
		linearlayout = (LinearLayout) findViewById(R.id.settlement_li4);
		order = new MyOrder();
		// The stored picture bytes are decoded once, and the same Bitmap feeds both the PNG copy
		// kept in order and the image shown in the row.
		Bitmap bitmap = getBitmap(list.getPic());
		order.setPic(getPic(bitmap));
		order.setBookname(list.getBookname());
		order.setBookwriter(list.getBookwriter());
		order.setBookprice(list.getBookprice());
		order.setDingdanid(list.getDingdanid());
		order.setBooknum(list.getBooknum());
		parmes1 = customlayout(bitmap, order.getBookname(), order.getBookwriter(),order.getBookprice());
		linearlayout.addView(parmes1);
		viewnum = (TextView) findViewById(R.id.settlement_li8_text1);
		viewallprice = (TextView) findViewById(R.id.settlement_li8_text3);
		viewall = (TextView) findViewById(R.id.settlement_li9_text2);
		
		viewnum.setText("共"+order.getBooknum()+"件商品");
		// parseInt and parseFloat throw NumberFormatException on a non-numeric count or price, so
		// both fields must hold plain numbers.
		int num = Integer.parseInt(order.getBooknum());
		float price = Float.parseFloat(order.getBookprice());
		float allprice = num*price;
		viewallprice.setText(allprice+"");
		// The float sum is computed before the string concatenation, so 3 books at 12.5 show 37.5
		// above and 39.5 here, a fixed 2.0 added on top.
		viewall.setText(allprice+2.0f+"");
		
		btn_pay = (Button) findViewById(R.id.settlement_li9_btn);
		inflater = LayoutInflater.from(Order_SettlementActivity.this);
		
		settlement_img1 = (ImageView) findViewById(R.id.settlement_img1);
		
		settlement_img1.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.settlement_img1:
			finish();
			break;
		// The posted map holds the keys user_name, book_name, dingdan_id and allbook_num, with the
		// user name read through BookstoreSharepreference.
		case R.id.settlement_li9_btn:
			map = new HashMap<String, String>();
			String user_name = new BookstoreSharepreference(Order_SettlementActivity.this).getname();	
			map.put("user_name",user_name);
			System.out.println("dfsdfsdfsdf"+user_name+order.getBookname()+order.getDingdanid()+order.getBooknum());
			map.put("book_name",order.getBookname());
			map.put("dingdan_id",order.getDingdanid());
			map.put("allbook_num",order.getBooknum());
			postshopcartid(map);
			break;
		}
	}
	/**
	 * Builds an image on the left and, beside it, a vertical column with the name, the writer and
	 * a horizontal row holding the price; the shared param1 gives each of these a 5 px left and 60
	 * px top margin.
	 */
	private LinearLayout customlayout(Bitmap bit,String name,String writer,String price){
		LinearLayout crossLayout = new LinearLayout(Order_SettlementActivity.this);
		crossLayout.setOrientation(LinearLayout.HORIZONTAL);
		MyImageView img = new MyImageView(Order_SettlementActivity.this);
		img.setImageBitmap(bit);
		img.setPadding(30, 30, 30, 30);
		LinearLayout vertical = new LinearLayout(Order_SettlementActivity.this);
		vertical.setOrientation(LinearLayout.VERTICAL);
		MyTextView text1 = new MyTextView(Order_SettlementActivity.this);
		text1.setText(name);
		MyTextView text3 = new MyTextView(Order_SettlementActivity.this);
		text3.setText(writer);
		LinearLayout cross = new LinearLayout(Order_SettlementActivity.this);
		cross.setOrientation(LinearLayout.HORIZONTAL);
		
		MyTextView text4 = new MyTextView(Order_SettlementActivity.this);
		text4.setText( price);

		LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param1.setMargins(5, 60, 0, 0);
		LinearLayout.LayoutParams parmes0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		img.setLayoutParams(param1);
		vertical.setLayoutParams(parmes0);
		text1.setLayoutParams(param1);
		text3.setLayoutParams(param1);
		cross.setLayoutParams(parmes0);
		text4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f));
		// Passing params to addView replaces whatever setLayoutParams set earlier, so each child
		// here ends up with the params given on its addView line.
		cross.addView(text4,parmes0);
		vertical.addView(text1,param1);
		vertical.addView(text3,param1);
		vertical.addView(cross,param1);
		crossLayout.addView(img,param1);
		crossLayout.addView(vertical, param1);
		return crossLayout;
	}
	/**
	 * 将byte[]转成图片
	 * @param data
	 * @return
	 */
	public Bitmap getBitmap(byte[] data){
		// decodeByteArray returns null when the bytes are not a decodable image, and a null array
		// throws NullPointerException on data.length.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
	public byte[] getPic(Bitmap bitmap){  
	    ByteArrayOutputStream baos=new ByteArrayOutputStream();  
	    // 将Bitmap压缩成PNG编码
	    bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
	    // 生成byte[]   
	    return baos.toByteArray();  
	}
	public boolean Payment(String pay_password,String price){
		return false;
	}
	/**
	 * 传数据到后台
	 * @param map
	 */
	public void postshopcartid(HashMap<String, String> map){
		final String path = "http://203.0.113.10:48080/8/androidBook/0608/dingdan_success.php";
		// The no-argument Handler binds to the looper of the calling thread, the UI thread when
		// reached from onClick, so handleMessage runs there and may start activities.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what==1){
					String result = (String) msg.obj;
					// Result "1001" shows a toast and opens SettlementAnomalyActivity with the
					// order under "myorder". Any other code, including the empty string sent when
					// the request throws, opens TradeSuccessActivity instead. Both branches finish
					// this screen.
					if(result.equals("1001")){
						getTost("交易成功!");
						Intent toindent = new Intent(Order_SettlementActivity.this,SettlementAnomalyActivity.class);
						toindent.putExtra("myorder", order);
						startActivity(toindent);
						finish();
					}else{
						Intent toindent = new Intent(Order_SettlementActivity.this,TradeSuccessActivity.class);
						startActivity(toindent);
						finish();
					}
				}
			}
		};
		Thread thread = new Thread(new MyOrderSettlementThread(handler,path,map));
		thread.start();
	}
	/**
	 * Expects a body shaped like {"value":{"Code":...}}; a parse error or missing key is printed
	 * and leaves "" as the result.
	 */
	public String resolveJson(String json){
		String Code = "";
		try {
			JSONObject object = new JSONObject(json);
			JSONObject value = object.getJSONObject("value");
			Code = value.getString("Code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Code;
	}
	/**
	 * Runs the blocking post off the UI thread and reports back with what == 1 whether the post
	 * succeeds or throws an Exception, carrying either the parsed code or an empty string.
	 */
	class MyOrderSettlementThread implements Runnable{
		private Handler handler;
		private String path;
		private HashMap<String, String> map;
		private ReleaseCommodity releasecommodity;
		
		public MyOrderSettlementThread( Handler handler,String path,
				HashMap<String, String> map) {
			this.handler = handler;
			this.path = path;
			this.map = map;
			this.releasecommodity = new ReleaseCommodity();
		}
		@Override
		public void run() {
			try {
				// The string returned by post1 is treated as JSON by resolveJson.
				String json = releasecommodity.post1(path, map);
				String Code = resolveJson(json);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = Code;
				handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				handler.obtainMessage(1, "").sendToTarget(); // 付款请求失败：空的结果码
			}
		}
		
	}
}
