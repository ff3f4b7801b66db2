/*
 * Groups the app's HTTP helpers, JSON row parsing and bitmap shaping. The three request methods
 * share execute, which builds a new HttpClient for each call and returns the body only on status
 * 200, otherwise an empty string. Exceptions are turned into "" or null, so callers see a failure
 * only as an empty result. analysisflow turns a reply holding a value array into string maps. The
 * bitmap methods download, crop to a circle or shrink a picture.
 */
package com.example.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

// 工厂类：封装键值对、网络请求、JSON解析和图片处理
public class MyFactory {

	public NameValuePair nameValue(String name, String value) {
		return new BasicNameValuePair(name, value);
	}

	// POST表单（UTF-8），返回响应内容；失败返回""
	public String setNetworks(String url, List<NameValuePair> params) {
		HttpPost post = new HttpPost(url);
		try {
			// Parameters are URL-encoded as UTF-8 so that non-ASCII values reach the server
			// intact.
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			return execute(post);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// GET请求，返回响应内容的流；失败返回null
	public InputStream getNetwork(String url) {
		try {
			// The whole body is read into a String and re-encoded first, so the returned stream
			// sits in memory after the connection is done. A non-200 reply gives an empty stream,
			// not null.
			return new ByteArrayInputStream(execute(new HttpGet(url)).getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// 以文件的形式上传流，返回响应内容
	public String setNetwork(String path, String name, String fileName,
			FileInputStream fileInputStream) {
		HttpPost post = new HttpPost(path);
		MultipartEntity entity = new MultipartEntity();
		// The stream is sent as one part named by name, with fileName as its filename. The caller
		// keeps ownership of the stream.
		entity.addPart(name, new InputStreamBody(fileInputStream, fileName));
		post.setEntity(entity);
		try {
			return execute(post);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private String execute(org.apache.http.client.methods.HttpUriRequest request) throws Exception {
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(request);
		// Any other status is reported as an empty string, which cannot be told apart from an
		// empty 200 body.
		if (response.getStatusLine().getStatusCode() == 200) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
		return "";
	}

	// 解析 {"value":[{...},{...}]} 为字符串键值对列表；出错时返回已解析的部分
	public ArrayList<HashMap<String, String>> analysisflow(String json) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		try {
			// Expects an object such as {"value":[{"a":"1"}]}. A missing value key or a non-object
			// element throws and stops parsing.
			JSONArray array = new JSONObject(json).getJSONArray("value");
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// getString turns numbers and booleans into text, so {"n":3} becomes n -> "3".
					map.put(key, object.getString(key));
				}
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<HashMap<String, String>> analysisflow1(String json) {
		return analysisflow(json);
	}

	// 返回"value"下的对象的文本
	public String subStr(String json) {
		try {
			// Throws, and so returns "", when value is missing or is an array rather than an
			// object.
			return new JSONObject(json).getJSONObject("value").toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// 下载图片
	public Bitmap getImage(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// A read that stalls longer than 5000 ms throws, and the method then returns null.
			conn.setReadTimeout(5000);
			InputStream in = conn.getInputStream();
			// decodeStream itself returns null for data that is not an image.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			conn.disconnect();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// 裁剪为圆形图片
	public Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Crops to the shorter side: a 300x200 bitmap gives size 200 and a 200x200 output.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The circle is drawn first as a mask. With SRC_IN, the bitmap drawn next keeps only the
		// pixels inside it.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Centres the square crop: for 300x200, left is 50 and top is 0, so the source rect spans
		// 50..250 by 0..200.
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
				new Rect(0, 0, size, size), paint);
		return output;
	}

	// 压缩选中的图片：边长不超过480，JPEG质量80
	public Bitmap compImage(Bitmap bitmap) {
		// Scales so the longer side is at most 480 and never enlarges: 960x640 gives scale 0.5 and
		// 480x320, while 300x200 keeps scale 1.
		float scale = Math.min(1f, 480f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
		// Math.max(1, ...) stops a very thin image from rounding a side to zero, which
		// createScaledBitmap rejects.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
				Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Round-tripping through JPEG at quality 80 bakes the compression loss into the returned
		// bitmap and drops any alpha.
		scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
		byte[] data = out.toByteArray();
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
