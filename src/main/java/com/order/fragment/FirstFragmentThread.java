/*
 * Fetches a user's orders off the UI thread: the raw response for the username is parsed into one
 * map per order, each map becomes a MyOrder with its picture downloaded, and the list goes to the
 * given Handler with what 1.
 */
package com.order.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.clover_project.MyOrder;
import com.example.shoppingcart.RequestDate;

import java.util.ArrayList;
import java.util.HashMap;

public class FirstFragmentThread implements Runnable {
	private Handler handler;
	private RequestDate requestDate;
	private MyOrder order;
	private String path;
	private String username;
	private ArrayList<MyOrder> cartlist;
	private ArrayList<HashMap<String, String>> list;
	
	public FirstFragmentThread(Handler handler,String username,String path) {
		this.handler=handler;
		requestDate=new RequestDate();
		this.username=username;
		this.path=path;
		// cartlist is made once and never cleared, so running the same instance twice would append
		// a second copy of the orders.
		cartlist=new ArrayList<MyOrder>();
	}
	
	@Override
	public void run() {
		String result=requestDate.method(path, username);
		list=requestDate.analysisfloworder(result);
		for (int i = 0; i < list.size(); i++) {
			order=new MyOrder();
			Bitmap bitmap=requestDate.getImage(list.get(i).get("pic_path"));
			order.setBitmap(bitmap);
			order.setBookname(list.get(i).get("book_name"));
			order.setBookwriter(list.get(i).get("writer_name"));
			order.setBookprice(list.get(i).get("book_price"));
			order.setBooknum(list.get(i).get("book_num"));
			order.setDingdanid(list.get(i).get("dingdan_id"));
			order.setDingdan_paystate(list.get(i).get("dingdan_paystate"));
			order.setDingdan_pjstate(list.get(i).get("dingdan_pjstate"));
			cartlist.add(order);
		}
		// The message goes out even when no orders were parsed, carrying an empty list.
		Message message=new Message();
		message.what=1;
		message.obj=cartlist;
		handler.sendMessage(message);
	}

}
