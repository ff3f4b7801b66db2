/*
 * Logs a user in. On a button tap it reads the trimmed user name and password and posts them as
 * form pairs through MySetNetworksRun on a new thread. The handler receives the raw reply on the
 * main thread, resolveJson pulls the code and user id out of the nested "value" object, and method
 * acts on that code. The userName field written at click time and the user_id field written while
 * parsing are both read later in method, when the session is stored on success.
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
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 *  登陆页面类
 *
 */
public class LoginActivity extends BaseActivity implements OnClickListener{
	private MyFactory myfactory=new MyFactory();  // 工厂对象
	private ImageView login_person_img;     // 个人头像 
	private EditText login_user_editText;     // 用户名编辑框
	private EditText login_password_editText;  // 密码编辑框
	private TextView login_forgetpw_textView;   // 忘记密码文本框 (去往找回密码页面)
	private TextView login_register_textView;   // 立即注册文本 (去注册页面)
	private Button login_button;        // 登陆按钮
	
	private String userName;      //用户名
	private String password;      //用户密码
	/**
	 * Filled by resolveJson from the server reply and saved into shared preferences only when the
	 * login code is "1001".
	 */
	private String user_id;
	private MySetNetworksRun mySetNetworksRun;
	private BookstoreSharepreference sharepreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_page);
		init();
	}
	
	//初始化
	private void init() {
		sharepreference= new BookstoreSharepreference(this);
		login_person_img=(ImageView) findViewById(R.id.login_person_img);
		login_user_editText=(EditText) findViewById(R.id.login_user_editText);
		login_password_editText=(EditText) findViewById(R.id.login_password_editText);
		login_forgetpw_textView=(TextView) findViewById(R.id.login_forgetpw_textView);
		login_register_textView=(TextView) findViewById(R.id.login_register_textView);
		login_button=(Button) findViewById(R.id.login_button);
		login_forgetpw_textView.setOnClickListener(this);
		login_register_textView.setOnClickListener(this);
		login_button.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		      //  去找回密码页面
			case R.id.login_forgetpw_textView:
				intent =new Intent(this, ForgetActivity.class);
				startActivity(intent);
				break;
				
			//  去立即注册页面	
			case R.id.login_register_textView:
				intent =new Intent(this, RegisterBuyActivity.class);
				startActivity(intent);
				break;
				
				//   登陆
			case R.id.login_button:
				// Both inputs are only trimmed, never checked, so empty strings are sent to the
				// server as they are.
				userName=login_user_editText.getText().toString().trim();
				password=login_password_editText.getText().toString().trim();
				//将用户名和密码装到一个集合里面
				List<NameValuePair> list= new ArrayList<NameValuePair>();
				NameValuePair userName_nv=myfactory.nameValue("user_name", userName);
				NameValuePair password_nv=myfactory.nameValue("user_password", password);
				list.add(userName_nv);
				list.add(password_nv);
				
				// url is a field initialised when the activity is constructed, so it is already
				// set by the time any click arrives, even though it is declared further down.
				mySetNetworksRun= new MySetNetworksRun(url, handler, list);
				new Thread(mySetNetworksRun).start();
				break;
		default:
			break;
		}
	}
	
	/**
	 * Holds the last raw reply string; it is overwritten on every login attempt.
	 */
	private  String result=null;
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only messages with what == 1 are handled; any other value produces no toast and
			// leaves the screen unchanged.
			if (msg.what == 1) {
				 result=(String) msg.obj;
				String code=resolveJson(result);
				method(code);
			}
		};
	};
	private String url="http://203.0.113.10:48080/8/androidBook/0608/login.php";
	
	/**
	 * 判断输入的用户名密码是否正确
	 * 
	 */
	public void method(String code) {
		// The code is never null, because resolveJson returns "" when parsing fails. Any value
		// other than "1001" or "1000", including that "", falls through to the generic failure
		// toast.
		if (code.equals("1001")) {
			getTost("登录成功");
			// Stores the name captured when the button was tapped and the id parsed from this
			// reply, before MainActivity starts.
			sharepreference.putdate(userName, "a", user_id);
			Intent intent=new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}else if (code.equals("1000")) {
			getTost("用户名或者密码输入错误，请确认");
		} else {// 请求失败或无法解析的回复
			getTost("登录失败，请稍后再试");
		}
	};

	/**
	 * 将数据解析出来
	 * @param result
	 * @return
	 */
	public String resolveJson(String result){
		// Starts as "" so callers always get a non-null string, even for malformed JSON.
		String value="";
		try {
			JSONObject jsonObject= new JSONObject(result);
			JSONObject jsonObject1= jsonObject.getJSONObject("value");
			// The code is assigned before user_id is read. If "user_id" is missing, the exception
			// comes after the code is set, so the code is still returned while user_id keeps its
			// previous value.
			value=jsonObject1.getString("Code");
			user_id=jsonObject1.getString("user_id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
}
