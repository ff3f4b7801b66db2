/*
 * Edits one saved delivery address. init takes the name, phone, address and address id from the
 * launching Intent and prefills the three edit boxes. The submit button runs initDate, which sends
 * the edited values, the stored user name, rank "0" and the address id through MySetNetworksRun on
 * a new thread. The handler parses the reply code on the main thread, and method either closes the
 * page on "1001" or shows a failure toast.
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

/**
 * 修改地址页面
 * 
 *
 */
public class ModifyAddressActivity extends BaseActivity implements OnClickListener {
	private ImageView modify_address_top_img1;
	private EditText modify_address_address_editText;
	private EditText modify_address_name_editText;
	private EditText modify_address_call_editText;
	private Button modify_address_butt;
	private MyFactory myFactory=new MyFactory();
	/**
	 * Taken from the "address_id" extra and sent back as harvest_id, so the server can tell which
	 * address to update; a missing extra gives null.
	 */
	private String address_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_address_page);
		init();
	}

	// 初始化
	private void init() {
		// The extras "name", "tel" and "address" must be supplied by the caller; a missing extra
		// leaves its edit box empty.
		Intent intent=getIntent();
		String harvest_name=intent.getStringExtra("name");
		String harvest_tel=intent.getStringExtra("tel");
		String harvest_address=intent.getStringExtra("address");
		address_id=intent.getStringExtra("address_id");
		modify_address_top_img1=(ImageView) findViewById(R.id.modify_address_top_img1);
		modify_address_address_editText=(EditText) findViewById(R.id.modify_address_address_editText);
		modify_address_name_editText=(EditText) findViewById(R.id.modify_address_name_editText);
		modify_address_call_editText=(EditText) findViewById(R.id.modify_address_call_editText);
		modify_address_butt=(Button) findViewById(R.id.modify_address_butt);
		modify_address_call_editText.setText(harvest_tel);
		modify_address_name_editText.setText(harvest_name);
		modify_address_address_editText.setText(harvest_address);
		modify_address_top_img1.setOnClickListener(this);
		modify_address_butt.setOnClickListener(this);
	}
	/**
	 * Each tap of the submit button starts a separate request thread, so several taps send several
	 * update requests.
	 */
	private void initDate(){
		List<NameValuePair> list=new ArrayList<NameValuePair>();
		NameValuePair harvest_name=myFactory.nameValue("harvest_name", modify_address_name_editText.getText().toString().trim());
		NameValuePair harvest_tel=myFactory.nameValue("harvest_tel", modify_address_call_editText.getText().toString().trim());
		NameValuePair harvest_address=myFactory.nameValue("harvest_address", modify_address_address_editText.getText().toString().trim());
		BookstoreSharepreference bookstoreSharepreference= new BookstoreSharepreference(this);
		// The owner is taken from the name stored in shared preferences at login, not from
		// anything on this screen.
		String user_name=bookstoreSharepreference.getname();
		NameValuePair namevalue_name=myFactory.nameValue("user_name", user_name);
		// rank is always sent as the fixed string "0".
		NameValuePair  namevalue_rank=myFactory.nameValue("rank", "0");
		NameValuePair namevalue_id=myFactory.nameValue("harvest_id", address_id);
		list.add(harvest_name);
		list.add(harvest_tel);
		list.add(harvest_address);
		list.add(namevalue_name);
		list.add(namevalue_rank);
		list.add(namevalue_id);
		MySetNetworksRun mySetNetworksRun=new MySetNetworksRun(url, handler, list);
		new Thread(mySetNetworksRun).start();
	}
	private String url="http://203.0.113.10:48080/8/androidBook/0608/update_harvest.php";
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 is handled; other message codes are ignored without feedback.
			if (msg.what==1) {
				String result=(String) msg.obj;
				String code=resolveJson(result);
				method(code);
			}
		};
	};
	/**
	 * Reads value.Code from the reply; for malformed JSON or a missing key it returns "", which
	 * method treats as a failure.
	 */
	public String resolveJson(String result){
		String code="";
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject value = jsonObject.getJSONObject("value");
			code = value.getString("Code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
	/**
	 * Only "1001" closes the page. Every other code keeps the edited fields on screen so the user
	 * can try again.
	 */
	private void method(String code){
		if (code.equals("1001")) {
			getTost("修改收货地址成功");
			finish();
		}else {
			getTost("修改收货地址失败");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_address_top_img1:
			finish();
			break;
		case R.id.modify_address_butt:
			initDate();
			break;
		default:
			break;
		}
	}
}
