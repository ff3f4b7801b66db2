/*
 * Buyer sign-up form. The register button works only after the terms checkbox is ticked, then
 * requires an 11-character user name and two equal, non-empty passwords. It posts user_name,
 * user_password and user_state "0" to the register endpoint on a background thread. The reply
 * reaches the Handler as JSON, and resolveJson extracts the code. "1001" toasts success and
 * returns to LoginActivity, and any other code toasts failure. Other taps lead to login, seller
 * sign-up or the terms page.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 买家注册页面
 */

public class RegisterBuyActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
	private ImageView register_buytop_imageView;//返回按钮
	private EditText register_buyuser_editText;//注册用户
	private EditText register_buycode_editText;//验证码
	private EditText register_buynewpassword_editText1;//密码
	private EditText register_buynewpassword_editText2;//再次确认密码
	private TextView register_buy_textView;//使用商家账号登陆
	private TextView register_buyserve_textView;//点击查看四叶草服务条款
	private TextView register_buycode_textView;//获取验证码
	private CheckBox register_buycheckBox;//是否同意四叶草服务条款
	private Button   register_buybutton;//注册按钮
	private MySetNetworksRun mySetNetworksRun;//用来做网络请求的多线程
	private String url="http://203.0.113.10:48080/8/androidBook/0608/register.php";//向服务器发送请求到register
	private MyFactory myfactory;//工厂模式
	/**
	 * Mirrors the checkbox through onCheckedChanged; it starts false, so registering is refused
	 * until the user ticks the box.
	 */
	private boolean bl=false;//用来检测勾选状态
	//用于得到子线程传过来的消息
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what==1)
			{
				// Replies arrive with what == 1 and the raw JSON text in obj.
				result=(String)msg.obj;
				String code1=resolveJson(result);
				method(code1);
			}
		}
	};
	private String result=null;//用来得到子线程传过来的消息
	
	private String user_state="0";//用来向服务器表示状态为买家注册
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);             //去除系统自定义的标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registerbuy_page); 	//加载对应的布局画面
		this.init();
		
	}
	private void init() {
		register_buytop_imageView=(ImageView)this.findViewById(R.id.register_buytop_imageView);
		register_buyuser_editText=(EditText)this.findViewById(R.id.register_buyuser_editText);
		register_buynewpassword_editText1=(EditText)this.findViewById(R.id.register_buynewpassword_editText1);
		register_buynewpassword_editText2=(EditText)this.findViewById(R.id.register_buynewpassword_editText2);
		register_buy_textView=(TextView)this.findViewById(R.id.register_buy_textView);
		register_buyserve_textView=(TextView)this.findViewById(R.id.register_buyserve_textView);
		register_buycheckBox=(CheckBox)this.findViewById(R.id.register_buycheckBox);
		register_buybutton=(Button)this.findViewById(R.id.register_buybutton);
		
		
		//实例化工厂模式的类
		myfactory=new MyFactory();
		
		//为控件添加回调事件
		register_buytop_imageView.setOnClickListener(this);
		register_buyserve_textView.setOnClickListener(this);
		register_buybutton.setOnClickListener(this);
		register_buy_textView.setOnClickListener(this);
		register_buycheckBox.setOnCheckedChangeListener(this);
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.register_buytop_imageView:
			// Back opens LoginActivity explicitly and closes this page instead of only finishing.
			Intent intent=new Intent(this,LoginActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.register_buy_textView:
			Intent intent2=new Intent(this,RegisterSellerActivity.class);
			startActivity(intent2);
			finish();
			
			break;
		case R.id.register_buyserve_textView:
			// The terms page opens without finish(), so returning from it keeps the form as filled
			// in.
			Intent intent3=new Intent(this,ServiceRegulationsActivity.class);
			startActivity(intent3);
			break;
		case R.id.register_buybutton:
			//判断是否同意四叶草服务条款
			if(bl){
				methd1();
			}else if(!bl){
				getTost("请阅读四叶草服务条款");
			}
		}
	}
	private void methd1() {
		String num=register_buyuser_editText.getText().toString();
		String newpassword1=register_buynewpassword_editText1.getText().toString();
		String newpassword2=register_buynewpassword_editText2.getText().toString();
		// Only the length is checked, not the characters; a 10-character name gets "请输入正确的用户名".
		if (num.length()==11) {
			if (newpassword1.length()!=0) {
				if (newpassword2.length()!=0) {
					// Passwords are compared exactly with no trimming, so a trailing space makes
					// them differ.
					if (newpassword1.equals(newpassword2)) {
						List<NameValuePair> listname=new ArrayList<NameValuePair>();
						listname.add(myfactory.nameValue("user_name", num));
						listname.add(myfactory.nameValue("user_password", newpassword1));
						listname.add(myfactory.nameValue("user_state", user_state));
						// Every valid tap starts a new thread and request; nothing prevents
						// repeated submissions.
						mySetNetworksRun=new MySetNetworksRun(url,handler,listname);//使用Thread类创建多线程
						Thread th=new Thread(mySetNetworksRun);
						th.start();
					}else{
						getTost("两次密码不一致，请重新输入");
					}
				}else{
					getTost("请确认密码");
				}
			}else{
				getTost("请输入密码");
			}
		}else{
			getTost("请输入正确的用户名");
		}
		
	}
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		switch (arg0.getId()){
		case R.id.register_buycheckBox:
			// arg1 is the new checked state, so bl tracks unticking as well as ticking.
			bl=arg1;
			break;
		}
		
	}
		
	//JSON解析的方法
	public String resolveJson(String result){
		// Returns "" when the reply is not JSON or lacks value.Code, which method() treats as
		// failure.
		String code="";
		try{
			JSONObject ob=new JSONObject(result);
			JSONObject value=ob.getJSONObject("value");
			code=value.getString("Code");
		}catch(Exception e){
			e.printStackTrace();
		}
		return code;
	}
	
	//码值匹配的方法
	private void method(String code1) 
	{
		
		// For example {"value":{"Code":"1001"}} opens login and closes this page; "1000" or ""
		// only toasts failure.
		if(code1.equals("1001")){
			getTost("注册成功");
			Intent intent3=new Intent(this,LoginActivity.class);
			startActivity(intent3);
			finish();
		
		}else{// 1000或无法解析的回复
			getTost("注册失败");
		}
	}
	
}
