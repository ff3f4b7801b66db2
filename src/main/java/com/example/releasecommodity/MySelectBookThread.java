/*
 * Fetches a user's books through RequestDate on a background thread, downloads each cover, and
 * sends the Books list to a Handler with what 1.
 */
package com.example.releasecommodity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.packageclass.Books;
import com.example.shoppingcart.RequestDate;

import java.util.ArrayList;
import java.util.HashMap;

public class MySelectBookThread implements Runnable {
	
	private Handler handler;
	private String name;
	private String path;
	private RequestDate requestDate;
	private ArrayList<Books> booklist;

	public MySelectBookThread(Handler handler,String name,String path) {
		this.handler=handler;
		this.name=name;
		this.path=path;
		requestDate=new RequestDate();
		booklist=new ArrayList<Books>();
	}
	@Override
	public void run() {
			String result= requestDate.method(path, name);
			System.out.println("得到的结果："+result);
			// Each map supplies pic_path, bookname, writername and bookprice. Covers are
			// downloaded one after another, so the message goes out only after every image request
			// ends.
			ArrayList<HashMap<String, String>> list=requestDate.analysisflow(result);
			for(int i=0;i<list.size();i++){
				Books book=new Books();
				Bitmap bitmap=requestDate.getImage(list.get(i).get("pic_path"));
				book.setBit(bitmap);
				book.setBooktitle(list.get(i).get("bookname"));
				book.setName(list.get(i).get("writername"));
				book.setPrice(list.get(i).get("bookprice"));
				booklist.add(book);
			}
			System.out.println("message这里的集合长度："+booklist.size());
			// Nothing here catches exceptions. If the request or parsing throws, no message
			// reaches the handler.
			Message message=new Message();
			message.what=1;
			message.obj=booklist;
			handler.sendMessage(message);
		}
}
