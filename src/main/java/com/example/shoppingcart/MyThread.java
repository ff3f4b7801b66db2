/*
 * Loads a user's cart on whatever thread runs it. It requests the data for the username from path
 * and turns each parsed map into a CartGoods, with its image fetched and its box unchecked. It
 * then posts the whole list to the handler in one message with what = 1. The activity uses its own
 * nested MyThread, which reads the rows with different keys.
 */
package com.example.shoppingcart;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车业务线程
 */
public class MyThread implements Runnable {
	private CartGoods goods;
	private Handler handler;
	private RequestDate requestDate;
	private String username; // 用户名
	private String path; // 请求地址
	private ArrayList<CartGoods> cartlist;

	public MyThread(Handler handler, String username, String path) {
		this.handler = handler;
		requestDate = new RequestDate();
		this.username = username;
		this.path = path;
		cartlist = new ArrayList<CartGoods>();
		
	}

	@Override
	public void run() {
		String result = requestDate.method(path, username); // 获取服务器返回数据
		ArrayList<HashMap<String, String>> list = requestDate.analysisflow(result);
		System.out.println("解析JSON得到的结果长度："+list.size());
		for (int i = 0; i < list.size(); i++) {
			goods = new CartGoods();
			// Images are fetched one after another on this thread, so the message goes out only
			// after every row's image has been requested.
			Bitmap bitmap = requestDate.getImage(list.get(i).get("pic_path")); // 获取LISTviews图片
			goods.setBitmap(bitmap);

			goods.setBookauto(list.get(i).get("writername")); // 作者
			goods.setBookname(list.get(i).get("bookname")); // 书名
			goods.setBookprice(list.get(i).get("bookprice")); // 图书单价
			goods.setBooknum(list.get(i).get("booknum")); // 购买数量
			goods.setCheckbox_state(false);

		
			cartlist.add(goods);
		}

		Message message = new Message();
		message.what = 1;
		message.obj = cartlist;
		handler.sendMessage(message);
	}

	
}
