/*
 * Registers a seller account: the user picks a picture from the gallery, enters a user name and
 * the password twice, ticks the terms checkbox and submits. onActivityResult stores the picked
 * content Uri and shows a compressed preview. methd1 checks the fields, resolves the Uri to a file
 * path and passes the fields and the file to a RegisterSellerThread on a new thread. The thread's
 * reply comes back through handler as a JSON string; resolveJson pulls out the code, and method
 * either goes to LoginActivity or shows a failure message. Submitting is possible only after the
 * checkbox has set bl to true.
 */
package com.example.activity;

import android.content.ContentResolver;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.releasecommodity.FileUtils;
import com.example.thead.RegisterSellerThread;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterSellerActivity extends BaseActivity implements OnClickListener,
		OnCheckedChangeListener {
	private ImageView register_seller_imageView, register_sellerback_imageView;
	private EditText register_selleruser_editText,
			register_sellercode_editText,
			register_sellernewpassword_editText1,
			register_sellernewpassword_editText2;
	private TextView
	register_sellercode_textView,
	register_sellerserve_textView;
	private Button register_sellerbutton;
	private CheckBox register_sellercheckBox;
	/**
	 * Sent as user_state with every registration request; nothing in this class changes it from
	 * "1".
	 */
	private String user_state = "1";
	/**
	 * Mirrors the terms checkbox: onCheckedChanged writes it and onClick reads it before allowing
	 * submission.
	 */
	private boolean bl = false;
	/**
	 * Content Uri of the picked picture, set in onActivityResult; methd1 will not submit while it
	 * is null.
	 */
	private Uri uri;
	private MyFactory myfactory;
	private FileUtils fileUtils = new FileUtils();
	/**
	 * Compressed preview; it stays null if decoding fails, and then the ImageView is cleared.
	 */
	private Bitmap bitmap = null;
	/**
	 * Runs on the main thread, so replies posted by the registration thread can update views here;
	 * only messages with what == 1 and a String in obj are handled.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String val, str = null;
				val = (String) msg.obj;
				str = resolveJson(val);
				method(str);
			}
		}

	};
	private String url = "http://203.0.113.10:48080/8/androidBook/0608/register_seller.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registerseller_page);
		init();
	}

	private void init() {
		register_seller_imageView = (ImageView) findViewById(R.id.register_seller_imageView);
		register_sellerback_imageView = (ImageView) findViewById(R.id.register_sellerback_imageView);
		register_selleruser_editText = (EditText) findViewById(R.id.register_selleruser_editText);
		register_sellernewpassword_editText1 = (EditText) findViewById(R.id.register_sellernewpassword_editText1);
		register_sellernewpassword_editText2 = (EditText) findViewById(R.id.register_sellernewpassword_editText2);
		register_sellerbutton = (Button) findViewById(R.id.register_sellerbutton);
		register_sellercheckBox = (CheckBox) findViewById(R.id.register_sellercheckBox);
		register_sellerserve_textView = (TextView) findViewById(R.id.register_sellerserve_textView);

		// 实例化
		myfactory = new MyFactory();
		register_seller_imageView.setOnClickListener(this);
		register_sellerback_imageView.setOnClickListener(this);
		register_sellerserve_textView.setOnClickListener(this);
		register_sellerbutton.setOnClickListener(this);
		register_sellercheckBox.setOnCheckedChangeListener(this);

	}

	/**
	 * "1001" counts as success; any other value, including the empty string resolveJson returns on
	 * a parse error, counts as failure. On success this screen finishes, so pressing back does not
	 * return to the filled form.
	 */
	private void method(String str) {

		if (str.equals("1001")) {
			getTost("注册成功");
			// 注册成功需要去登陆界面登陆
			Intent intent = new Intent(RegisterSellerActivity.this,
					LoginActivity.class);
			startActivity(intent);
			this.finish();
		} else {// 1000、请求失败或无法解析的回复
			getTost("注册失败");
		}
	}

	@Override
	public void onClick(View v) {

		// Dispatches on the view id because one listener is shared by the four clickable views
		// wired in init.
		switch (v.getId()) {
		case R.id.register_sellerbutton:
			if (bl == true) {
				methd1();
			} else if (bl == false) {
				getTost("请阅读四叶草服务条款");
			}
			break;
		case R.id.register_sellerback_imageView:
			Intent intent1 = new Intent(RegisterSellerActivity.this,
					LoginActivity.class);
			startActivity(intent1);
			this.finish();
			break;
		case R.id.register_sellerserve_textView:
			Intent intent = new Intent(RegisterSellerActivity.this,
					ServiceRegulationsActivity.class);
			startActivity(intent);
			break;
		// Lets any app that can supply an image answer; request code 1 is matched in
		// onActivityResult.
		case R.id.register_seller_imageView:
			Intent getAlbum = new Intent();
			getAlbum.setType("image/*");
			getAlbum.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(getAlbum, 1);
			break;
		}
	}

	/**
	 * Checks run in this order: a picture is picked, the user name is exactly 11 characters, both
	 * passwords are non-empty, and they are equal. The first check that fails shows a message and
	 * stops. Example: the user name "1380000" has length 7 and is rejected before the passwords
	 * are read.
	 */
	private void methd1() {
		String password1, password2;
		String seller_user;
		seller_user = register_selleruser_editText.getText().toString();
		password1 = register_sellernewpassword_editText1.getText().toString();

		password2 = register_sellernewpassword_editText2.getText().toString();
		if (uri != null && !uri.equals("") && !uri.toString().equals("")
				&& uri.toString().length() != 0) {
			
		// The file path is resolved before the field checks, so this happens even when a later
		// check fails.
		String realPath = FileUtils.getPath(RegisterSellerActivity.this, uri);
			File file = new File(realPath);

		if (seller_user.length() != 11) {
			getTost("请输入正确的用户名");
			return;
		} else if (password1.length() == 0) {
			getTost("请输入密码");
			return;
		} else if (password2.length() == 0) {
			getTost("请确认密码");
			return;
		} else if (!password1.equals(password2)) {
			getTost("两次密码不一致，请重新输入");
			return;
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("user_state", user_state);
			map.put("user_name", seller_user);
			map.put("user_password", password1);
			RegisterSellerThread registerpThread = new RegisterSellerThread(
					url, map, file, handler);
			// The request runs off the main thread; its result arrives later through handler.
			new Thread(registerpThread).start();
		}
		}else{
			getTost("请选择图片");
			
		}
}

	/**
	 * 通过JSON解析出返回码
	 */
	public String resolveJson(String val) {
		// Defaults to the empty string, so a malformed reply or a missing value/Code field yields
		// "" instead of an exception.
		String str = "";
		try {
			str = new JSONObject(val).getJSONObject("value").getString("Code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves uri unchanged, but the preview below is still set from bitmap.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// 通过getData()方法返回一个URI对象，这个对象包含图片的路径
			uri = data.getData();

			// 得到内容解析者
			ContentResolver cr = getContentResolver();
			try {
				// 根据路径获取Bitmap
				InputStream in = cr.openInputStream(uri);
				Bitmap bitmapw = BitmapFactory.decodeStream(in);
				// The stream is closed before compression because only the decoded Bitmap is
				// needed after this.
				in.close();
				// 进行图片压缩
				bitmap = myfactory.compImage(bitmapw);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs for every result, so the ImageView shows the last successful preview, or nothing if
		// there is none.
		register_seller_imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.register_sellercheckBox:
			bl = isChecked;
			break;

		default:
			break;
		}
	}

}
