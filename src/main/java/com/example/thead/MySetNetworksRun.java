/*
 * Posts name-value parameters to a URL on a worker thread and passes the raw reply string to a
 * Handler as a message with what 1, leaving all parsing to the receiver.
 */
package com.example.thead;

import android.os.Handler;
import android.os.Message;

import com.example.factory.MyFactory;

import java.util.List;

import org.apache.http.NameValuePair;

public class MySetNetworksRun implements Runnable {
	private MyFactory myFactory = new MyFactory();
	private String url;
	private Handler handler;
	private List<NameValuePair> params;

	public MySetNetworksRun(String url, Handler handler,
			List<NameValuePair> params) {
		this.url = url;
		this.handler = handler;
		this.params = params;
	}

	@Override
	public void run() {
		String result = myFactory.setNetworks(url, params);
		Message message = new Message();
		message.obj = result;
		message.what = 1;
		handler.sendMessage(message);

	}

}
