/*
 * Resets a user's password. method checks the four form fields in order and toasts about the first
 * empty one. When the two passwords match, it sends the user name and new password to the backend
 * on a new thread through MySetNetworksRun. The handler built in init turns the reply string into
 * a stream for resolveJson, which reads the Code. "1001" opens LoginActivity and closes this
 * screen; any other Code shows a failure toast. The pair list is a field shared by every submit.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.thead.MySetNetworksRun;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity implements OnClickListener {
	private EditText forget_user_editText, forget_code_editText, forget_newpassword_editText1, forget_newpassword_editText2;// 获取用户名、验证码、新密码、确认密码框的内容
	private Button forget_button;// 密码找回确定按钮
	private MyFactory myFactory;// 数据转化以及解析JSON
	private MySetNetworksRun mySetNetworksRun;// 子线程获取常用信息
	private Handler handler;// 用于子线程的传值
	/**
	 * Reused across submits; method clears it before refilling so repeated taps do not pile up
	 * duplicate pairs.
	 */
	private List<NameValuePair> list = new ArrayList<NameValuePair>();// 子线程需要的信息list
	InputStream inputStream = null;// 子线程获取回来的数据
	private String url="http://203.0.113.10:18080/8/0608/update_password.php";// 后台地址URL
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpw_page);
		init();
	}

	/**
	 * 
	 * @function 初始化组件以及数据
	 */
	private void init() {
		forget_user_editText = (EditText) findViewById(R.id.forget_user_editText);
		forget_code_editText = (EditText) findViewById(R.id.forget_code_editText);
		forget_newpassword_editText1 = (EditText) findViewById(R.id.forget_newpassword_editText1);
		forget_newpassword_editText2 = (EditText) findViewById(R.id.forget_newpassword_editText2);
		forget_button = (Button) findViewById(R.id.forget_button);
		myFactory = new MyFactory();// 初始化MyFactory
		// Created in init on the main thread before the button listener is set, so it is non-null
		// when method hands it to the worker.
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 1) {// 子线程获取的值传给handler处理
					// The reply string is turned back into bytes with the platform default charset
					// only to fit resolveJson's InputStream parameter.
					String code = resolveJson(new ByteArrayInputStream(((String) msg.obj).getBytes()));
					// Code值进行判断
					if (code.equals("1001")) {
						getTost("密码找回成功");
						Intent it = new Intent(ForgetActivity.this, LoginActivity.class);
						startActivity(it);
						finish();
					} else {// 1000或无法解析的回复
						getTost("密码修改失败");
					}
				}
			}
		};
		forget_button.setOnClickListener(this);
	}

	/**
	 * 
	 * @function 唯一的一个onClick响应事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_button:// 跳转登录
			method();
			break;
		default:
			break;
		}
	}

	/**
	 * @function 等待确认方法
	 */
	private void method() {
		String userName = forget_user_editText.getText().toString();
		String code = forget_code_editText.getText().toString();
		String password1 = forget_newpassword_editText1.getText().toString();
		String password2 = forget_newpassword_editText2.getText().toString();
		// Fields are checked in order, and the first empty one gets the toast; e.g. a name filled
		// in with the code left empty shows "请输入认证码".
		if (userName.length() != 0) {
			if (code.length() != 0) {
				if (password1.length() != 0) {
					if (password2.length() != 0) {
						// Only when both password fields hold the same text is a request built and
						// started.
						if (password1.equals(password2)) {
							list.clear();// 页面不再关闭，可以再次提交
							list.add(myFactory.nameValue("user_name", userName));
							// The first password field supplies user_password.
							list.add(myFactory.nameValue("user_password", password1));
							mySetNetworksRun = new MySetNetworksRun(url, handler, list);
							new Thread(mySetNetworksRun).start();
						}
					} else {
						getTost("请输确认新密码");
					}
				} else {
					getTost("请输入新密码");
				}
			} else {
				getTost("请输入认证码");
			}
		} else {
			getTost("请输入用户名");
		}
	}

	/**
	 * @function 对JSON解析, 获取对应字段Code值
	 * @return 状态值
	 */
	public String resolveJson(InputStream in) {
		String result = "";
		String code = "";
		// 把返回的数据转换成字符串
		String line = "";
		// readLine strips line breaks, so a multi-line reply is joined into one string before
		// parsing.
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		try {
			while ((line = br.readLine()) != null) {
				result += line;
			}
			in.close();
			br.close();
			// The joined text goes through myFactory.subStr before parsing, and the resulting
			// object must carry Code at its top level, unlike the nested "value" shape used by the
			// comment screen.
			String value = myFactory.subStr(result);
			JSONObject jso = new JSONObject(value);// JSON对象
			code = jso.getString("Code");
		} catch (Exception e) {
			// Any read or parse error leaves code as the empty string, which the handler reports
			// as failure.
			e.printStackTrace();
		}
		return code;
	}
}
