/*
 * Shows and edits the user's profile picture and links to the nickname and password screens. init
 * decodes the "headpic" byte array extra into a round avatar. Tapping the avatar opens an image
 * picker with request code 1. onActivityResult resolves the file path, shows a round preview,
 * stores a compressed copy in picpath, builds the handler and calls sendmessage. That thread runs
 * method, which posts the user name and image as multipart to path, then reads value.code and
 * sends it to the handler for a toast.
 */
package com.example.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.cn.dravono.BookstoreSharepreference;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Books;
import com.example.releasecommodity.BitmapUtils;
import com.example.releasecommodity.FileUtils;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 我的个人资料页面
 * 
 *
 */
public class MyPersonalDataActivity extends BaseActivity implements
		OnClickListener {
	private ImageView head_pic;

	private ImageView goto_nickname;

	private ImageView goto_password;
	private ImageView back_center;
	/**
	 * Null until an image has been picked, because it is only created in onActivityResult.
	 * sendmessage relies on it already being set.
	 */
	private Handler handler;
	private Books book;
	private MyFactory myFactory;
	/**
	 * Written in onActivityResult before sendmessage runs; method reads it to build the file part
	 * of the upload.
	 */
	private String picpath;
	private String path="http://203.0.113.10:48080/8/androidBook/0608/user_img.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mypersonaldata);
		init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both conditions must hold. A cancelled pick, or any other request code, ends in the "no
		// picture chosen" toast.
		if (resultCode == RESULT_OK && requestCode == 1) {
			Uri uri = data.getData();
			FileUtils fp = new FileUtils();
			// This local path is the picked file's location and shadows the upload URL field of
			// the same name, which method still uses.
			String path = fp.getPath(this, uri);
			Bitmap bitmap = BitmapUtils.getImage(path);
			picpath = BitmapUtils.compressImageUpload(path);
			head_pic.setImageBitmap(myFactory.toRoundBitmap(bitmap));
			handler = new Handler(){
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
                      // The reply code is compared with "1001" to choose between the success and
                      // failure toast.
                      if(msg.what==0){
    					  String b = (String) msg.obj;
    					  System.out.println("sdasdasdas  " + b);
    					  Toast.makeText(getApplicationContext(), b.equals("1001") ? "头像修改成功！" : "头像修改失败！",
    								3000).show(); 
                      }
				};
			};
			sendmessage(); // handler建好后再上传
		}
		else {
			Toast.makeText(getApplicationContext(), "您未选择图片！！",
					3000).show(); 
		}

	}

	// 初始化
	public void init() {
		back_center = (ImageView) findViewById(R.id.back_center);
		goto_nickname = (ImageView) findViewById(R.id.goto_nickname);
		goto_password = (ImageView) findViewById(R.id.goto_password);
		head_pic = (ImageView) findViewById(R.id.head_pic);
		back_center.setOnClickListener(this);
		goto_nickname.setOnClickListener(this);
		head_pic.setOnClickListener(this);
		goto_password.setOnClickListener(this);
		myFactory = new MyFactory();

		// The launching Intent must carry the "headpic" bytes; decoding reads the whole array from
		// offset 0.
		byte[] b = getIntent().getByteArrayExtra("headpic");
		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		head_pic.setImageBitmap(myFactory.toRoundBitmap(bitmap));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// 回到个人界面
		case R.id.back_center:
			finish();
			break;

		// 更换头像
		case R.id.head_pic:
			 Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT, null);
			 intent2.setType("image/*");
			 // Request code 1 must match the check in onActivityResult, otherwise the result is
			 // reported as no picture chosen.
			 startActivityForResult(intent2, 1);
			break;
		// 更换昵称
		case R.id.goto_nickname:
			intent = new Intent(this, NickNameActivity.class);
			startActivity(intent);
			finish();
			break;
		// 更换密码
		case R.id.goto_password:
			intent = new Intent(this, ModifyPasswordActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}


	/**
	 * Runs on the worker thread started by sendmessage and blocks on the network. It returns ""
	 * when the status is not 200 or when any step throws.
	 */
	public String method() {
		String result="";
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(path);
			client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
					HttpVersion.HTTP_1_1);
			MultipartEntity multipartEntity= new MultipartEntity();
			File file = new File(picpath);
				FileBody fileBody= new FileBody(file);
				BookstoreSharepreference bookstoreSharepreference= new BookstoreSharepreference(this);
				String userName=bookstoreSharepreference.getname();
				multipartEntity.addPart("user_name", new StringBody(userName, Charset.forName("UTF-8")));
				multipartEntity.addPart("user_img", fileBody);
				post.setEntity(multipartEntity);
				HttpResponse httpResp = client.execute(post);
				// Only a 200 response body is read. Otherwise "" is returned, the JSON parse in
				// sendmessage throws, and no message is sent, so the user sees no toast.
				if (httpResp.getStatusLine().getStatusCode() == 200) {
					result= EntityUtils.toString(httpResp.getEntity(), "UTF-8");
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	public void sendmessage(){
		Thread thread= new Thread(){
			public void run() {
				 try {
					 String json = method();
					 JSONObject jsonObject= new JSONObject(json);
					 JSONObject value= jsonObject.getJSONObject("value");
					 // This reply is read with the lowercase key "code", while the other pages
					 // read "Code".
					 String code=value.getString("code");
					 Message msg=new Message();
					 // what = 0 matches the only case the upload handler acts on.
					 msg.what=0;
					 msg.obj=code;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};
		thread.start();
	}
	}
