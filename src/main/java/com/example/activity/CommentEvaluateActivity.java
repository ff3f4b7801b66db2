/*
 * Shows the book from the order passed in as the "settle_order" extra and lets the user choose one
 * of three grades, type a comment and send it to the backend. Tapping a grade stores its label in
 * pinglun_pingjia and highlights only that option. The confirm button calls method1, which sends
 * the user name, book title, comment, grade and star rating to the server on a new thread through
 * MySetNetworksRun. The reply reaches handler, where resolveJson pulls out the Code. menthod then
 * opens CommentActivity when the Code is "1001", and shows a failure toast otherwise.
 */
package com.example.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.cn.dravono.CommentActivity;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrder;
import com.example.factory.MyFactory;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 功能
 * 商品评论逻辑页
 */
public class CommentEvaluateActivity extends BaseActivity implements OnClickListener {
	private ImageView comment_top_img1, comment_book_img, comment_imageview1, comment_imageview2, comment_imageview3;// Toolbar的返回键和图片的显示
	private Button check_comment_btn;// 评论确认按钮
	private EditText comment_edittext;// 评论编辑框
	private LinearLayout comment_linear1, comment_linear2, comment_linear3;// 对商品的评价按钮
	private TextView comment_textview1, comment_textview2, comment_textview3;// 商品评价的文本内容
	private TextView comment_title_text, comment_writename_text, comment_price_text;// 商品的名字、价格、作者等
	private RatingBar ratingBarStyleIndicator;
	/**
	 * Grade label sent as pinglun_pingjia; it keeps this initial value if the user submits without
	 * tapping any grade option.
	 */
	private String pinglun_pingjia = "好评";// 评价等级
	private MyFactory factory = new MyFactory();// 封装键值对类

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_page);
		init();// 初始化组件以及其他
	}

	/**
	 * 
	 * @function 初始化组件以及其他
	 */
	private void init() {
		Intent intent = getIntent();// 获取从上一个Activity传过来的值
		// Null when the extra is absent; the header views then keep their layout text, and method1
		// sends whatever title comment_title_text holds.
		MyOrder myOrder = (MyOrder) intent.getSerializableExtra("settle_order");
		comment_top_img1 = (ImageView) findViewById(R.id.comment_top_img1);
		comment_book_img = (ImageView) findViewById(R.id.comment_book_img);
		comment_imageview1 = (ImageView) findViewById(R.id.comment_imageview1);
		comment_imageview2 = (ImageView) findViewById(R.id.comment_imageview2);
		comment_imageview3 = (ImageView) findViewById(R.id.comment_imageview3);
		check_comment_btn = (Button) findViewById(R.id.check_comment_btn);
		comment_edittext = (EditText) findViewById(R.id.comment_edittext);
		comment_linear1 = (LinearLayout) findViewById(R.id.comment_linear1);
		comment_linear2 = (LinearLayout) findViewById(R.id.comment_linear2);
		comment_linear3 = (LinearLayout) findViewById(R.id.comment_linear3);
		comment_title_text = (TextView) findViewById(R.id.comment_title_text);
		comment_writename_text = (TextView) findViewById(R.id.comment_writename_text);
		comment_price_text = (TextView) findViewById(R.id.comment_price_text);
		comment_textview1 = (TextView) findViewById(R.id.comment_textview1);
		comment_textview2 = (TextView) findViewById(R.id.comment_textview2);
		comment_textview3 = (TextView) findViewById(R.id.comment_textview3);
		ratingBarStyleIndicator = (RatingBar) findViewById(R.id.ratingBarStyleIndicator);
		if (myOrder != null) {
			if (myOrder.getPic() != null) {
				// decodeByteArray returns null for bytes it cannot decode, so the image view is
				// simply cleared in that case.
				Bitmap bitmap = BitmapFactory.decodeByteArray(myOrder.getPic(), 0, myOrder.getPic().length);
				comment_book_img.setImageBitmap(bitmap);
			}
			comment_title_text.setText(myOrder.getBookname());// 图书名
			comment_writename_text.setText(myOrder.getBookwriter());// 图书作者
			comment_price_text.setText(myOrder.getBookprice());// 图书价格
		}
		comment_top_img1.setOnClickListener(this);
		comment_linear1.setOnClickListener(this);
		comment_linear2.setOnClickListener(this);
		comment_linear3.setOnClickListener(this);
		check_comment_btn.setOnClickListener(this);
	}

	/**
	 * 
	 * @function 统一更新状态
	 */
	private void method() {
		// Resets all three options to their unselected colour and image, so the onClick cases can
		// highlight exactly one afterwards.
		comment_textview1.setTextColor(getResources().getColor(R.color.black1));
		comment_textview2.setTextColor(getResources().getColor(R.color.black1));
		comment_textview3.setTextColor(getResources().getColor(R.color.black1));
		comment_imageview1.setBackgroundResource(R.drawable.haoping_false);
		comment_imageview2.setBackgroundResource(R.drawable.zhongping_false);
		comment_imageview3.setBackgroundResource(R.drawable.chaping_false);
	}

	/**
	 * 
	 * @function 响应事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_top_img1:// 返回
			finish();
			break;
		case R.id.comment_linear1:// 好评
			method();// 更新状态
			pinglun_pingjia = "好评";
			comment_textview1.setTextColor(getResources().getColor(R.color.green));
			comment_imageview1.setBackgroundResource(R.drawable.haoping_true);
			break;
		case R.id.comment_linear2:// 中评
			method();// 更新状态
			pinglun_pingjia = "中评";
			comment_textview2.setTextColor(getResources().getColor(R.color.green));
			comment_imageview2.setBackgroundResource(R.drawable.zhongping_true);
			break;
		case R.id.comment_linear3:// 差评
			method();// 更新状态
			pinglun_pingjia = "差评";
			comment_textview3.setTextColor(getResources().getColor(R.color.green));
			comment_imageview3.setBackgroundResource(R.drawable.chaping_true);
			break;
		case R.id.check_comment_btn:// 确认评论
			// Trimmed first, so a comment of only spaces counts as empty and triggers the prompt
			// toast instead of a request.
			String pinglun_content = comment_edittext.getText().toString().trim();
			if (pinglun_content.length() != 0) {
				method1(pinglun_content);
			} else {
				getTost("请输入评语");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @function 将评论信息提交到后台
	 * @param pinglun_content
	 *            评论内容
	 */
	private void method1(String pinglun_content) {
		String url = "http://203.0.113.10:48080/8/androidBook/0608/writepinglun.php";// 后台地址URL
		float rating = ratingBarStyleIndicator.getRating();// 获取评分
		// Float text of the star rating, e.g. 3.5 stars gives "3.5" and 4 stars gives "4.0".
		String pinglun_lv = rating + "";
		BookstoreSharepreference bookstoreSharepreference = new BookstoreSharepreference(this);
		// The user name is read from BookstoreSharepreference on every submit rather than cached.
		String user_name = bookstoreSharepreference.getname();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(factory.nameValue("user_name", user_name));
		// Every submit sends this same fixed rank value.
		list.add(factory.nameValue("rank", "确认评价"));
		list.add(factory.nameValue("book_name", comment_title_text.getText().toString().trim()));// 书名
		list.add(factory.nameValue("pinglun_content", pinglun_content));// 评论
		list.add(factory.nameValue("pinglun_pingjia", pinglun_pingjia));
		list.add(factory.nameValue("pinglun_lv", pinglun_lv));
		MySetNetworksRun mySetNetworksRun = new MySetNetworksRun(url, handler, list);
		// The request runs off the main thread; its reply comes back through handler as a message
		// with what == 1.
		new Thread(mySetNetworksRun).start();
	}

	/**
	 * 
	 * @function 根据返回的Code值处理评论结果
	 */
	private void menthod(String str) {
		// Only the exact string "1001" counts as success; the empty string from a failed parse
		// falls to the else branch.
		if (str.equals("1001")) {
			getTost("评论成功");
			Intent intent = new Intent(this, CommentActivity.class);
			intent.putExtra("book_name", comment_title_text.getText().toString().trim());
			startActivity(intent);
			// Finishing here means pressing back from CommentActivity does not return to the
			// filled-in form.
			finish();
		} else {// 1000或无法解析的回复
			getTost("评论失败");
		}
	}

	// 解析JSON数据
	public String resolveJson(String result) {
		// Stays empty if the reply is not JSON or lacks the keys, which menthod treats as failure.
		String code = "";
		try {
			JSONObject jso = new JSONObject(result);// JSON对象
			// Expects the shape {"value":{"Code":...}}; getJSONObject and getString throw on a
			// missing key, and that is caught below.
			JSONObject jsonObject = jso.getJSONObject("value");
			code = jsonObject.getString("Code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 子线程拿到的全部信息
	 */
	private Handler handler = new Handler() {
		// Built with the no-argument constructor when the activity is created on the main thread,
		// so this runs on the UI thread and may touch views and start activities.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				String result = (String) msg.obj;
				String code = resolveJson(result);
				menthod(code);
			}
		}
	};
	private Handler handler1 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				break;
			case 0:
				break;
			case 2:
				break;
			default:
				break;
			}
		}

	};
}
