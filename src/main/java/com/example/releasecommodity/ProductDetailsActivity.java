/*
 * Second step of publishing a book: it takes a partly filled Books object, lets the user pick a
 * cover and enter a synopsis, author text and recommendation, then uploads everything.
 * onActivityResult stores the compressed image path in picpath. onClick validates the fields and
 * calls uploadbookinfo1, which sends a form map and the file through MyReleaseThread and toasts
 * the server's code. After starting the upload the screen opens MyPublishActivity and finishes.
 */
package com.example.releasecommodity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Books;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 发布商品的详细信息
 * 
 */
public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener{
	private ImageView img;//图书图片
	private EditText productprofile;//商品简介
	private EditText authorintroduction;//作者简介
	private EditText recommendededitor;//编辑推荐
	private Button choosepic;//进行图片选取
	private Button checkrelease;//发布
	private MyFactory factory;
	private String picpath;
	private Books book;
	private BookstoreSharepreference sharepreference;
	private Bitmap photo;
	private String path="http://203.0.113.10:48080/8/androidBook/0608/fabu.php";
	private Handler handler;
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productdetails);		
		Intent intent=getIntent();
		// Must be started with a Serializable Books under "book". Its title, price and category
		// are sent later by uploadbookinfo1.
		book=(Books)intent.getSerializableExtra("book");
		init();
	}

	private void init() {
		img=(ImageView) findViewById(R.id.category_img);
		productprofile=(EditText)findViewById(R.id.edit_productintro);
		authorintroduction=(EditText)findViewById(R.id.edit_writername);
		recommendededitor=(EditText)findViewById(R.id.edit_bestbuys);
		choosepic=(Button)findViewById(R.id.category_dialog);
		checkrelease=(Button)findViewById(R.id.ok_newproducts);
		choosepic.setOnClickListener(this);
		checkrelease.setOnClickListener(this);
		sharepreference=new BookstoreSharepreference(ProductDetailsActivity.this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_dialog:
			Intent intent_choose=new Intent(Intent.ACTION_GET_CONTENT,null);
			intent_choose.setType("image/*");
			// Request code 1 matches the check in onActivityResult.
			startActivityForResult(intent_choose, 1);
			break;
		case R.id.ok_newproducts://用户再次点击确定，将商品信息上传到服务器端
			String booksynopsis=productprofile.getText().toString();//商品简介
			String bookauthor=authorintroduction.getText().toString();//作者简介
			String recommended=recommendededitor.getText().toString();
			// Empty text fields are checked first, then a missing image. Both break before the
			// navigation below, so the screen and its input stay.
			if(booksynopsis.equals("")||bookauthor.equals("")||recommended.equals("")){
				getTost("内容不能为空！");
				break; // 留在本页，已填的内容不丢
			} else if (picpath == null) { // 未选择图片时不能发布
				getTost("请选择图片");
				break;
			}
			else 
			{
				this.book.setPicpath(picpath);//图片路径
				this.book.setBook_info(booksynopsis);//商品简介
				// The author field's text goes to setName and is sent as writer_name, while
				// writer_jianjie always gets this fixed value.
				this.book.setInfo("无");//作者简介
				this.book.setRecommendededitor(recommended);//编辑推荐
				this.book.setName(bookauthor);
				uploadbookinfo1(book);				
			}
			// Reached only after the upload thread has started, so navigation does not wait for
			// the reply.
			Intent intent1=new Intent(ProductDetailsActivity.this,MyPublishActivity.class);
			startActivity(intent1);
			finish();	
			break;
		default:
			break;
		}
	}
	
	//得到上传图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
			super.onActivityResult(requestCode, resultCode, data);
			if(resultCode==RESULT_OK&&requestCode==1)//read my phone and select user pictures
			{
					
					// picpath is set only on this branch. A cancel leaves any earlier picpath, or
					// null on a first cancel, which blocks publishing.
					Uri pickedImage=data.getData();
					String imagePath=FileUtils.getPath(this, pickedImage);//绝对地址
					Bitmap bitmap=BitmapUtils.getImage(imagePath);//按照比率压缩资源的图片
					// The scaled bitmap is only for display. The compressed copy's path is what
					// gets uploaded.
					picpath=BitmapUtils.compressImageUpload(imagePath);//压缩之后的图片+内部存储器位置
					img.setImageBitmap(bitmap);
					
			}
			else
			{
				Toast.makeText(getApplicationContext(), "您未选择图片！！", 3000).show();
			}
	}

	/**
	 * Joins all lines with no separators, trims the text with factory.subStr and returns its
	 * "Code" field. Any read or JSON error yields an empty string.
	 */
	public String resolveJson(InputStream inpt) {
		BufferedReader bufferedReader = null;
		String result = "";
		String inst="";
		bufferedReader = new BufferedReader(
				new InputStreamReader(inpt));
		String line = null;
		try {
			while ((line = bufferedReader.readLine()) != null) {
				result += line;
			}
			System.out.println(result);
			inpt.close();
			bufferedReader.close();
			String subStr = factory.subStr(result);
			JSONObject json_test = new JSONObject(subStr);
			inst = json_test.getString("Code");	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inst;
	}
	/**
	 *上传商品信息至服务器 
	 *
	 */
	public void uploadbookinfo1(final Books b){
		//需要传递到服务器
		HashMap<String, String> hashmap=new HashMap<String, String>();
		// Keys are the server's form field names. The user name comes from the stored login and
		// the rest from the Books object filled in onClick.
		hashmap.put("user_name", sharepreference.getname());
		hashmap.put("book_name", b.getBooktitle());
		hashmap.put("book_price", b.getPrice());
		hashmap.put("book_jianjie", b.getBook_info());
		hashmap.put("smallclass_name", b.getBookcategory());
		hashmap.put("writer_jianjie", b.getInfo());
		hashmap.put("writer_recom", b.getRecommendededitor());
		hashmap.put("writer_name", b.getName());

		//传递图片
		final File file=new File(picpath);
		handler=new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Holds the server's Code, or an empty string on failure. It is toasted as is, and
				// only "1001" counts as success.
				String result=(String)msg.obj;
				getTost(result);
				if(result.equals("1001")){
					getTost("信息发布成功！！");
				}
				else {
					getTost("信息发布失败！！");
				}
			}
		};
		MyReleaseThread myreleasethread=new MyReleaseThread(hashmap, file, path, handler);
		Thread thread=new Thread(myreleasethread);
		thread.start();	
	}

}
