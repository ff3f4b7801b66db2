/*
 * Posts form parameters to a URL, parses the reply with analysisflow1 into one field map per book,
 * downloads each book's picture and builds Books entries, then sends the whole list to a Handler
 * with what 1. All network work, including one image request per book, happens inside run, so it
 * belongs on a worker thread, and the handler gets the list only after every image has been
 * fetched.
 */
package com.example.thead;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.factory.MyFactory;
import com.example.packageclass.Books;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

public class MyGoodsProductThread implements Runnable {
	private List<NameValuePair> params;
	private MyFactory myFactory;
	private String url;
	private Handler handler;
	/**
	 * Created once in the constructor and filled by run, so a second run on the same instance
	 * appends to the list already sent.
	 */
	private ArrayList<Books> list1;

	public MyGoodsProductThread(Handler handler, List<NameValuePair> params,
			String url) {
		this.handler = handler;
		this.params = params;
		this.url = url;
		myFactory = new MyFactory();
		list1 = new ArrayList<Books>();
	}

	@Override
	public void run() {

		String result = myFactory.setNetworks(url, params);
		List<HashMap<String, String>> list = myFactory.analysisflow1(result);
		for (int i = 0; i < list.size(); i++) {
			Books goods = new Books();
			Bitmap bitmap = myFactory.getImage(list.get(i).get("pic_path"));
			goods.setBit(bitmap);
			goods.setBook_info(list.get(i).get("book_jianjie"));
			goods.setBooktitle(list.get(i).get("bookname"));
			goods.setPrice(list.get(i).get("bookprice"));
			goods.setRecommendededitor(list.get(i).get("writer_recom"));
			goods.setBookcategory(list.get(i).get("smallclass_name"));
			goods.setName(list.get(i).get("write_name"));
			goods.setStorename(list.get(i).get("shop_name"));
			goods.setStoreuser(list.get(i).get("user_name"));
			list1.add(goods);
		}

		Message message = new Message();
		message.obj = list1;
		message.what = 1;
		handler.sendMessage(message);

	}

}
