/*
 * Posts a form that sets a user's named book to state "0" with a fixed rank label, and then
 * reports the server's reply through a Handler as message what 1. It performs blocking network
 * I/O, so it is meant to run on a worker thread, not the main thread. When the status is not 200
 * or an exception occurs, the handler receives an empty string instead of a body.
 */
package com.example.releasecommodity;

import android.os.Handler;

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

public class SoldOutButtonRun implements Runnable {

	private String path;
	private String username;
	private String bookname;
	private Handler handler; // 收到请求结果，""为失败
	public SoldOutButtonRun(String path,String bookname,String username,Handler handler){
		this.handler = handler;
		this.bookname = bookname;
		this.path = path;
		this.username = username;
	}
	@Override
	public void run() {
		// Stays "" unless a 200 response body is read, and that empty string is what the handler
		// sees on failure.
		String result = "";
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(path);
			BasicNameValuePair basicNameValuePair = new BasicNameValuePair(
					"user_name", username);
			BasicNameValuePair basicNameValuePair2 = new BasicNameValuePair("book_state","0");
			BasicNameValuePair basicNameValuePair3 = new BasicNameValuePair("book_name", bookname);
			BasicNameValuePair basicNameValuePair4 = new BasicNameValuePair("rank","下架");
			List <BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(basicNameValuePair);
			params.add(basicNameValuePair2);
			params.add(basicNameValuePair3);
			params.add(basicNameValuePair4);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
			post.setEntity(entity);
			if(params!=null){
				// This UTF-8 entity replaces the one set just above, so the form fields, including
				// the non-ASCII rank value, are encoded as UTF-8.
				HttpEntity httpentity = new UrlEncodedFormEntity(params, "UTF-8");
				post.setEntity(httpentity);
			}
			HttpResponse response =  client.execute(post);
			if(response.getStatusLine().getStatusCode()==200){
				HttpEntity httpentity = response.getEntity();
				result = EntityUtils.toString(httpentity,"UTF-8");
			
			}else{
				// On a non-200 status or any exception, result stays "", and the handler gets "" so
				// the row stays.
				System.out.println("请求失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("下架功能键json流的形式："+result);
		// Sent on every path, success or failure, so the handler always gets exactly one message
		// per run.
		handler.obtainMessage(1, result).sendToTarget();
	}

}
