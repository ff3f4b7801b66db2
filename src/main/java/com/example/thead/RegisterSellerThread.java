/*
 * Uploads form fields plus one file through ReleaseCommodity.post on a worker thread and reports
 * the reply string to a Handler with what 1.
 */
package com.example.thead;

import android.os.Handler;
import android.os.Message;

import com.example.releasecommodity.ReleaseCommodity;

import java.io.File;
import java.util.Map;

public class RegisterSellerThread implements Runnable {

	private ReleaseCommodity release = new ReleaseCommodity();
	private String url;
	private Map<String, String> params;
	private Handler handler;
	private File file;

	public RegisterSellerThread(String url, Map<String, String> params,
			File file, Handler handler) {
		this.url = url;
		this.params = params;
		this.handler = handler;
		this.file = file;
	}

	@Override
	public void run() {
		String result = null;
		// If post throws, the handler gets an empty reply, which it reports as a failure.
		try {
			result = release.post(url, params, file);
			Message message = new Message();
			message.what = 1;
			message.obj = result;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			// obtainMessage takes a pooled Message and sends it to the same handler, with the same
			// what code as the success path.
			handler.obtainMessage(1, "").sendToTarget();
		}

	}

}
