/*
 * Lets the user enter a new nickname and sends it, with the user name from
 * BookstoreSharepreference, to the update endpoint through a NicknameRun on a background thread.
 * Saving starts the upload and then at once opens MainActivity and finishes, so the server reply
 * reaches the Handler only after finish() has been called. A reply of "1001" toasts success and
 * any other reply toasts failure.
 */
package com.example.activity;

import LandeTor.NicknameRun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cn.dravono.BookstoreSharepreference;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;

/**
 * 重新设置用户昵称页面
 */

public class NickNameActivity extends BaseActivity implements View.OnClickListener{
	private Button keep_nickname;//保存按钮
	private ImageView back_personnalData;//返回按钮
	private EditText edit_nickname;//编辑框，用来获取输入的昵称
	private Handler handler;//用来接收上传结果的handler
	private String result;//获得的结果
	private BookstoreSharepreference infor;//用户信息存储类
	private String uppath="http://203.0.113.10:48080/8/androidBook/0608/update_nickname.php";//向服务器发送链接
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除系统自定义的标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nickname); // 加载对应的布局画面
		// Created before init() so that UploadNickname can read the logged-in user name.
		infor=new BookstoreSharepreference(this);
		this.init();//实例化
	}
	public void init(){
		keep_nickname = (Button) this.findViewById(R.id.keep_nickname);
		back_personnalData=(ImageView)this.findViewById(R.id.back_personnalData);
		edit_nickname=(EditText)this.findViewById(R.id.edit_nickname);
		keep_nickname.setOnClickListener(this);
		back_personnalData.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.keep_nickname://保存按钮
			// Only an empty field is refused; a nickname of spaces alone passes and is uploaded as
			// typed.
			if(edit_nickname.getText().toString().isEmpty()){
				Toast.makeText(NickNameActivity.this, "请输入昵称信息！", 3000).show();
			}else{
				Intent intent=new Intent(this,MainActivity.class);
				// The upload runs on its own thread, so navigation does not wait for the reply.
				this.UploadNickname(edit_nickname.getText().toString());
				intent.putExtra("num", "3");
				startActivity(intent);
				finish();
			}
			break;
		case R.id.back_personnalData://返回按钮
			finish();
			break;
		}
	}
	public void UploadNickname(String nickname){
		try{
			// A new Handler replaces the field on every save; a message with what == 1 carries the
			// server reply string in obj.
			handler=new Handler(){
				@Override
				public void handleMessage(Message msg){
					super.handleMessage(msg);
					if(msg.what==1){
						result=(String) msg.obj;
						Toast.makeText(NickNameActivity.this, result.equals("1001") ? "修改昵称成功！" : "修改昵称失败！", 3000).show();
					}
				}
			};
		  	NicknameRun run=new NicknameRun(handler);
		  	run.setPath1(uppath);
		  	run.setNickname(nickname);
		  	// The user name comes from local preferences, so the server updates whichever account
		  	// was last stored there.
		  	run.setusername(infor.getname());
		  	Thread th=new Thread(run);
	  		th.start();
		  	
		}catch(Exception e){e.printStackTrace();}
	}	
}
