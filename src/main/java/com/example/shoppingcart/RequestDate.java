/*
 * Thin layer over one MyFactory instance. method posts a single user_name field. Both parse
 * methods run the same analysisflow, so both replies must share the {"value":[...]} shape.
 */
package com.example.shoppingcart;

import android.graphics.Bitmap;

import com.example.factory.MyFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

// 购物车和订单的数据请求，网络和解析交给MyFactory
public class RequestDate {
	private MyFactory myFactory = new MyFactory();

	// 以user_name提交，返回服务器的响应内容
	public String method(String path, String username) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(myFactory.nameValue("user_name", username));
		// Returns "" on failure or on a non-200 reply, as setNetworks does.
		return myFactory.setNetworks(path, params);
	}

	public ArrayList<HashMap<String, String>> analysisflow(String json) {
		return myFactory.analysisflow(json);
	}

	public ArrayList<HashMap<String, String>> analysisfloworder(String json) {
		return myFactory.analysisflow(json);
	}

	public Bitmap getImage(String url) {
		return myFactory.getImage(url);
	}
}
