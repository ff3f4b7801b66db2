/*
 * Posts a publish form and an image file on a background thread and reports the server's result
 * code to a Handler.
 */
package com.example.releasecommodity;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class MyReleaseThread implements Runnable{
	private Handler handler;
	private String path;
	private ReleaseCommodity commodity;
	private HashMap<String, String> hashmap;
	private File file;
	public MyReleaseThread(HashMap<String, String> hashmap, File file, String path,Handler handler) {
		this.hashmap=hashmap;
		this.file=file;
		this.path=path;
		this.handler=handler;
		commodity=new ReleaseCommodity();
	}
	
	@Override
	public void run() {
		try {
			// Expects a reply shaped like {"value":{"Code":...}}. The code string is sent with
			// what left at 0.
			String result = commodity.post(path, hashmap, file);
			JSONObject jsonobject=new JSONObject(result);
			JSONObject jsonobj=jsonobject.getJSONObject("value");
			String code=jsonobj.getString("Code");
			Message message=new Message();
			message.obj=code;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure sends an empty string, so the receiver still gets a String, and it never
			// equals "1001".
			handler.obtainMessage(0, "").sendToTarget(); // 发布失败：空的结果码
		}

	}
}
