/*
 * Collects a consignee name, phone and address, posts them with the stored user name to the server
 * on a background thread, and reacts to the returned JSON code. The save click builds the form
 * list and a Handler, and MySetNetworksRun sends the request and answers through that Handler.
 * resolveJson extracts the code, and method(String) shows the outcome and, on success, opens
 * AddressActivity and closes this page.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText add_address_name_editText;//收货人输入框
	private EditText add_address_call_editText;//电话输入框
	private EditText add_address_address_editText;//	地址输入框
	private Button add_address_butt;//保存按钮
	private ImageView add_address_top_img1;//返回按钮
	private ImageView add_address_top_img2;//地址按钮
	private MyFactory myfactory = new MyFactory();
	private Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//设置成布局
		setContentView(R.layout.add_address_page);
		init();
	}

	/**
	 * 初始化控件
	 */
	private void init() {
		
		add_address_top_img1 = (ImageView) findViewById(R.id.add_address_top_img1);//返回按钮
		add_address_top_img2 = (ImageView) findViewById(R.id.add_address_top_img2);//地址按钮
		add_address_name_editText = (EditText) findViewById(R.id.add_address_name_editText);//收货人输入框
		add_address_call_editText = (EditText) findViewById(R.id.add_address_call_editText);//电话输入框
		add_address_address_editText = (EditText) findViewById(R.id.add_address_address_editText);//地址输入框
		add_address_butt = (Button) findViewById(R.id.add_address_butt);
		add_address_top_img1.setOnClickListener(this);
		add_address_butt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_address_top_img1://返回按钮
			finish();
			break;
		case R.id.add_address_butt://保存按钮
			method();
			break;
		}
	}

		/**
		 * Each press creates a new Handler and a new thread, so pressing save twice sends two
		 * requests.
		 */
		private void method() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		String url = "http://203.0.113.10:48080/8/androidBook/0608/insert_harvest1.php";//服务器的地址
		//分别获取输入框中输入的内容
		String add_addressName = add_address_name_editText.getText().toString();
		String add_addressCall = add_address_call_editText.getText().toString();
		String add_addressAddress = add_address_address_editText.getText().toString();
		
		NameValuePair pair = myfactory.nameValue("harvest_name", add_addressName);
		NameValuePair pair1 = myfactory.nameValue("harvest_tel", add_addressCall);
		NameValuePair pair2 = myfactory.nameValue("harvest_address", add_addressAddress);
		// The user name is read from the stored preferences at click time, so the address is filed
		// under whoever is logged in then.
		NameValuePair pair3 = myfactory.nameValue("user_name", new BookstoreSharepreference(this).getname());
		//将内容加到要上传的List中
		list.add(pair);
		list.add(pair1);
		list.add(pair2);
		list.add(pair3);
		// The Handler is built on the main thread so the result is handled on the UI thread, where
		// toasts and starting an activity are allowed. Only messages with what 1 are acted on.
		handler = new Handler(){

			public void handleMessage(android.os.Message msg) {
				if (msg.what == 1) {
					String josnStr = (String) msg.obj;
					 //解析返回json中的Code值
					String code = resolveJson(josnStr);
					 //根据Code值提示结果，成功则跳转到地址页
					method(code);
				}
			}
			
		};
		//调用方法上传到服务器
		MySetNetworksRun run = new MySetNetworksRun(url, handler, list);
		Thread thread = new Thread(run);
		thread.start();
	}
	/**
	 * 解析返回json中value下的Code值，解析失败时返回空字符串
	 * @param josnStr
	 * @return
	 */
	public String resolveJson(String josnStr){
		// The code stays empty when the JSON cannot be parsed or lacks value.Code, which sends
		// method(String) to its last branch.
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
	 * code等于1001跳转，否则显示不同的错误信息
	 * @param code
	 */
	private void method(String code) {
		// Example: a reply of {"value":{"Code":"1001"}} yields 1001, so a toast shows,
		// AddressActivity opens and this page finishes. A reply of 1000, or any other code, only
		// shows a toast and leaves the form filled in.
		if (code.equals("1001")) {
			getTost("添加成功");
			Intent add_to_address = new Intent(AddAddressActivity.this,AddressActivity.class);
		    startActivity(add_to_address);
		    finish();
		}else if (code.equals("1000")) {
			getTost("添加失败");
		}else {
			getTost("添加异常");
			
		}
	}
	
}
