/*
 * Fetches the list of a user's books under one rank label and delivers it to a Handler as message
 * what 1. run calls jsoninfor, which calls method to POST the user name and rank and get JSON. It
 * then reads the "value" array and downloads each book's image with bitmapinfor. All calls block
 * on the network, so the runnable belongs on a worker thread. Failures never throw; they produce
 * an empty list or null images instead.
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

public class SoldOutRun implements Runnable {
	private Handler handler;
	private Context context;
	private String name;
	private String path;
	public SoldOutRun(Handler handler,String name,String path){
		this.handler = handler;
		this.name = name;
		this.path = path;
	}
	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		// The message object is a List of Books, possibly empty, never null.
		message.obj = jsoninfor();
		handler.sendMessage(message);
	}

	/** 访问网络，获取json流 */
	public String method() {
		// Returned unchanged on a non-200 status or an exception, which makes the JSON parsing in
		// jsoninfor fail.
		String result = "";
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(path);
			BasicNameValuePair basicNameValuePair = new BasicNameValuePair(
					"user_name", name);
			BasicNameValuePair basicNameValuePair2 = new BasicNameValuePair("rank","已下架");
			List <BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(basicNameValuePair);
			params.add(basicNameValuePair2);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
			post.setEntity(entity);
			if(params!=null){
				HttpEntity httpentity = new UrlEncodedFormEntity(params, "UTF-8");
				post.setEntity(httpentity);
			}
			HttpResponse response =  client.execute(post);
			if(response.getStatusLine().getStatusCode()==200){
				HttpEntity httpEntity = response.getEntity();
				result = EntityUtils.toString(httpEntity,"UTF-8");
			}else{
				System.out.println("请求失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/** 解析json流 */
	public List<Books> jsoninfor() {
		// An empty reply makes the JSONObject constructor throw, which is caught below, so the
		// list comes back empty.
		String s = method();
		List<Books> list = new ArrayList<Books>();
		try {
			JSONObject object = new JSONObject(s);
			JSONArray array = object.getJSONArray("value");
			// If an entry is missing a field, the loop stops there, and the books parsed before it
			// are still returned.
			for (int i = 0; i < array.length(); i++) {
				JSONObject object2 = array.getJSONObject(i);
				String bookname = object2.getString("book_name");
				// Each image is downloaded one after another inside the loop, so the total time
				// grows with the number of books.
				Bitmap bitmap = bitmapinfor(object2.getString("book_img"));
				String bookprice = object2.getString("book_price");
				// Only the image, name and price are filled in; the other four fields are null.
				Books books = new Books(bitmap, bookname, bookprice,
						null, null, null, null);
				list.add(books);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public Bitmap bitmapinfor(String s) {

		// Stays null on a non-200 status or any exception, such as a malformed URL, and the Books
		// entry then carries no image.
		Bitmap bitmap = null;
		try {
			URL url = new URL(s);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.setRequestMethod("GET");
			// Reads that stall longer than 5000 ms throw and are caught, so that book gets a null
			// image.
			connection.setReadTimeout(5000);
			
			connection.getContent();
			if(connection.getResponseCode()==200){
				InputStream inputStream = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(inputStream);
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;


	}

}
