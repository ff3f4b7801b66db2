/*
 * Lists the current user's saved delivery addresses and refreshes them after a delete. initDate
 * posts the user name to the server on a background thread. The reply reaches the handler made in
 * init, resolveJson turns its value array into Address objects, and addressAdapter binds them. The
 * second Handler, first, is handed to MyAddressAdapter, and a reply on it with code 1001 calls
 * initDate again so the list reloads.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.adapter.MyAddressAdapter;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Address;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddressActivity extends BaseActivity implements View.OnClickListener{
	
	private LinearLayout address_change_li;
	private CheckBox address_checkBox;
	private LinearLayout address_delete_li;
	private TextView address_textView;//复选框右边的文字
	private ImageView address_top_img1;//返回按钮
	private Handler handler;
	private ListView address_listView;
	private List<Address> list;
	private List<Address> listaddress;
	private MyFactory myfactory;
	private String url="http://203.0.113.10:48080/8/androidBook/0608/harvest_display.php";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//设置成布局
		setContentView(R.layout.address_page);
		init();
	}
	/**
	 * 初始化各控件
	 */
	private void init() {
		address_listView = (ListView) findViewById(R.id.address_listView);
		address_top_img1 = (ImageView) findViewById(R.id.address_top_img1);
		address_textView = (TextView) findViewById(R.id.address_textView);
		myfactory = new MyFactory();
		
		address_top_img1.setOnClickListener(this);
		address_textView.setOnClickListener(this);
		
		//handler接收来自连接服务器的值
		handler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 1) {
					String josnStr = (String) msg.obj;
					 //解析返回json中的地址列表
					 list = resolveJson(josnStr);
					 if(list!=null){
					    	//调用对应的adapter方法显示
					    	addressAdapter(list);
					    	}
				}
			}
			
		};
		initDate();//调用方法请求获取相应的地址数据
	}
	/**
	 * 开启一个线程连接服务器
	 */
	private void initDate() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The request is keyed only by the user name held in preferences.
		NameValuePair pair = myfactory.nameValue("user_name", new BookstoreSharepreference(this).getname());
		list.add(pair);
		MySetNetworksRun run = new MySetNetworksRun(url, handler, list);
		Thread thread = new Thread(run);
		thread.start();
	}
	/**
	 * 适配器显示到控件
	 * @param list
	 */
	private void addressAdapter(List<Address> list){
      // first is a field initialised when the activity is constructed, so it is ready before this
      // adapter is built.
      MyAddressAdapter adapter = new MyAddressAdapter(list, AddressActivity.this,first);
      address_listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_top_img1://返回按钮
			finish();
			break;
		case R.id.address_textView://复选框右边的文字
			// This page finishes when the add page opens. The add page starts a new
			// AddressActivity after a successful save, so the list is loaded fresh.
			Intent add_address = new Intent(AddressActivity.this,AddAddressActivity.class);
			startActivity(add_address);
			finish();
			break;
		}
	}
	  /**
	   * Rows parsed before an error are kept. For example, if the third element lacks harvest_tel,
	   * the first two are returned and the rest are dropped. An unparsable reply yields an empty
	   * list.
	   */
	  public List<Address>  resolveJson(String josnStr){
	      List<Address> data = new ArrayList<Address>();
	      try {
	        JSONObject jsonObject = new JSONObject(josnStr);
	        JSONArray list = jsonObject.getJSONArray("value");
	        for (int i = 0 ; i < list.length() ; i++){
	         //遍历json数组
	         JSONObject json = (JSONObject) list.get(i);
	        
	         String address_name = json.getString("harvest_name");//收货人
	         String address_call = json.getString("harvest_tel");//电话
	         String address_address = json.getString("harvest_address");//地址
	         String address_id = json.getString("harvest_id");//地址id
	         
	         Address add = new Address( address_name, address_call, address_address,address_id);
	         data.add(add);
	       
	        }
	      } catch (Exception e) {
	        e.printStackTrace();
	      }
	      return data;
	    }
		 private Handler first = new Handler(){
				public void handleMessage(android.os.Message msg) {
					if (msg.what == 1) {
						String josnStr = (String) msg.obj;
						String code = resolveJson1(josnStr);
						method(code);
					}
				}
		    };
		 /**
		  * This uses the same parsing as AddAddressActivity: it returns value.Code, or an empty
		  * string on any parse failure.
		  */
		 public String resolveJson1(String josnStr){
				String code = "";

				try {
					 JSONObject jsonObject = new JSONObject(josnStr);
					  JSONObject value = jsonObject.getJSONObject("value");
					  code = value.getString("Code");
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				return code;
			
			}
			
			/**
			 * On 1001 the list is requested again through initDate. A code of 1000, an empty code
			 * or any other value only shows a toast.
			 */
			private void method(String code1) {
				if (code1.equals("1001")) {
					getTost("删除成功");
					initDate();
				
				}else if (code1.equals("1000")) {
					getTost("删除失败");
				}else {
					getTost("删除异常");
					
				}
			}
}
