/*
 * Sends a parameter map to a path on a background thread and hands the "Code" string from the
 * response's "value" object to a Handler, with what set to 1 on success and on failure.
 */
package com.ixlara.mythread;

import android.os.Handler;
import android.os.Message;

import com.example.releasecommodity.ReleaseCommodity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlyParameterThread implements Runnable {
	private Handler handler;
	private String path;
	private HashMap<String, String> map;
	private ReleaseCommodity releasecommodity;
	
	public OnlyParameterThread(Handler handler,String path,HashMap<String, String> map) {
		this.handler=handler;
		this.path=path;
		this.map=map;
		releasecommodity=new ReleaseCommodity();
	}
	
	@Override
	public void run() {
		try {
			String result=releasecommodity.post1(path, map);
			// A ClassCastException from getresult, when "value" is not an object, lands in the
			// catch below, so the handler gets an empty code.
			String reslutcode=getresult(result);
			Message message=new Message();
			message.what=1;
			message.obj=reslutcode;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			handler.obtainMessage(1, "").sendToTarget(); // 请求失败：空的结果码
		}
	}

	/**
	 * For {"value":{"Code":"200"}} this returns "200"; bad JSON or a missing key yields "".
	 */
	public String getresult(String json) {
		String resultcode="";
		try {
			
			JSONObject jsonObject=new JSONObject(json);
			JSONObject JsonObject1=(JSONObject) jsonObject.get("value");
			 resultcode=JsonObject1.getString("Code");
			 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultcode;
	}

	
}
