/*
 * Posts parameters to a URL, parses the reply with analysisflow into field maps, downloads each
 * book's picture and builds CartGoods entries, then sends the whole list to a Handler with what 1.
 * Every entry starts unchecked, and the handler receives the list only after all images have
 * loaded.
 */
package com.example.thead;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.factory.MyFactory;
import com.example.shoppingcart.CartGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

public class MyGoodsShowThread implements Runnable {
	private List<NameValuePair> params;
	private MyFactory myFactory;
	private ArrayList<CartGoods> cartlist;
	private Handler handler;
	private String url;
	/**
	 * Reassigned on each loop pass before it is added, so the list holds a distinct object for
	 * each book.
	 */
	private CartGoods goods;

	public MyGoodsShowThread(Handler handler, List<NameValuePair> params,
			String url) {
		this.handler = handler;
		this.params = params;
		this.url = url;
		myFactory = new MyFactory();
		// 初始化
		cartlist = new ArrayList<CartGoods>();
	}

	@Override
	public void run() {
		String result = myFactory.setNetworks(url, params);
		List<HashMap<String, String>> list = myFactory.analysisflow(result);
		for (int i = 0; i < list.size(); i++) {
			goods = new CartGoods();
			Bitmap bitmap = myFactory.getImage(list.get(i).get("pic_path"));
			goods.setBitmap(bitmap);
			goods.setBookauto(list.get(i).get("writername"));
			goods.setBookname(list.get(i).get("bookname"));
			goods.setBookprice(list.get(i).get("bookprice"));
			goods.setCheckbox_state(false);
			cartlist.add(goods);
		}
		// 发送消息到hhandlder
		Message message = new Message();
		message.obj = cartlist;
		message.what = 1;
		handler.sendMessage(message);
	}

}
