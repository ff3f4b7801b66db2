/*
 * Fetches an input stream for a URL off the caller's thread and passes it, unread, to a Handler;
 * reading and closing it is left to whoever handles the message.
 */
package com.example.thead;

import android.os.Handler;
import android.os.Message;

import com.example.factory.MyFactory;

import java.io.InputStream;

public class MyGetNetworkRun implements Runnable {
	private MyFactory myFactory = new MyFactory();
	private String url;
	private Handler handler;

	public MyGetNetworkRun(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {

		InputStream inputStream = myFactory.getNetwork(url);
		Message message = new Message();
		message.obj = inputStream;
		message.what = 1;
		// The what code is always 1, so the receiver can tell a good fetch from a bad one only by
		// looking at obj.
		handler.sendMessage(message);

	}

}
