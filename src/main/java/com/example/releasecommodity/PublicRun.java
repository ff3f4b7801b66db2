/*
 * Loads the books a user has published. On a background thread it posts the user name, turns the
 * JSON reply into Books with downloaded cover bitmaps, and sends the list to a Handler with what
 * 2. method makes the HTTP request, jsoninfor parses its text into the list, and bitmapinfor
 * fetches each cover.
 */
package com.example.releasecommodity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.example.packageclass.Books;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class PublicRun implements Runnable{
	private Context context;
	private Handler handler;
	private String name;
	private String path;

	public PublicRun(Handler handler,String name,String path) {
		this.handler=handler;
		this.name=name;
		this.path=path;
	}
	
	@Override
	public void run() {
		Message message=new Message();
		message.what=2;
		// All network work happens inside jsoninfor on this thread. The message always carries a
		// List, which is empty when nothing could be loaded.
		message.obj=this.jsoninfor();
		handler.sendMessage(message);
	}
	
	public String method(){
		String inst="";
		try {
			HttpClient httpClient=new DefaultHttpClient();
			HttpPost httpPost=new HttpPost(path);
			BasicNameValuePair param1=new BasicNameValuePair("user_name",this.name);
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(param1);
			UrlEncodedFormEntity urlentity=new UrlEncodedFormEntity(params);
			httpPost.setEntity(urlentity);
			if(params!=null)
			{
				// This UTF-8 entity replaces the one set just above, so the name is sent as UTF-8
				// form data.
				HttpEntity entity=new UrlEncodedFormEntity(params,"UTF-8");
				httpPost.setEntity(entity);
			}
			HttpResponse response=httpClient.execute(httpPost);
			int status=response.getStatusLine().getStatusCode();
			// Only a 200 response returns its body. Other statuses and exceptions return an empty
			// string, which then fails JSON parsing in jsoninfor.
			if(status==200)
			{
				 inst=EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			else
			{
				System.out.println("请求失败！");
			}		
			
		} catch (Exception e) {
					e.printStackTrace();
		}
		return inst;
	}
	
	
	public List<Books> jsoninfor(){
		List<Books> booklist=new ArrayList<Books>();
		try {			 
			JSONObject jsob=new JSONObject(method());
			//这么来获取已经发布的数据(第一个界面)
			JSONArray json=jsob.getJSONArray("value");
			for(int i=0;i<json.length();i++){
				JSONObject obj=json.getJSONObject(i);
				String bookauthor=obj.getString("writer_name");//作者名称
				String booktitle=obj.getString("book_name");//图书名称
				Bitmap bitmap=bitmapinfor(obj.getString("book_img"));
				String bookprice=obj.getString("book_price");//价格
				// Only cover, title, price and author are filled; the other three arguments are
				// null.
				booklist.add(new Books(bitmap, booktitle, bookprice, null, null, bookauthor, null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return booklist;
	}
	/**
	 *通过Http协议将图片读取下来！！！ 
	 */
	public Bitmap bitmapinfor(String picurl){
		// Returns null for a non-200 status or any failure, which leaves that row's image blank.
		// The read timeout is 5000 ms.
		Bitmap bitmap=null;
		try {
			URL url = new URL(picurl);
			HttpURLConnection httpconnetion = (HttpURLConnection) url.openConnection();
			httpconnetion.setDoInput(true);
			httpconnetion.setRequestMethod("GET");
			httpconnetion.setReadTimeout(5000);
			httpconnetion.getContent();
			int s = httpconnetion.getResponseCode();
			if (s == 200) {
			InputStream inputstream = httpconnetion.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputstream);
			httpconnetion.disconnect();
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
}
