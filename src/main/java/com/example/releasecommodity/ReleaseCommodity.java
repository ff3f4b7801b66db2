/*
 * Sends a parameter map by POST and returns the response body as UTF-8 text, whatever the status
 * code. post builds a multipart body with each parameter as a UTF-8 text part, plus the file under
 * the part name file. post1 sends the same map URL-encoded. Both share send, which opens a new
 * client for each call and lets every exception reach the caller.
 */
package com.example.releasecommodity;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

// 提交商品信息：post带文件（multipart），post1只带参数（表单）
public class ReleaseCommodity {

	public String post(String url, Map<String, String> params, File file) throws Exception {
		MultipartEntity entity = new MultipartEntity();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// An explicit UTF-8 charset keeps non-ASCII values intact in the text parts.
			entity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
		}
		entity.addPart("file", new FileBody(file));
		return send(url, entity);
	}

	public String post1(String url, Map<String, String> params) throws Exception {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		return send(url, new UrlEncodedFormEntity(pairs, "UTF-8"));
	}

	private String send(String url, HttpEntity entity) throws Exception {
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		HttpResponse response = new DefaultHttpClient().execute(post);
		// Unlike MyFactory.execute, this does not check the status, so the body of an error reply
		// comes back as the result.
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}
}
