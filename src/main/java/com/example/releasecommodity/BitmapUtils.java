/*
 * Loads a picture file at reduced resolution and writes a JPEG copy for upload.
 * compressImageUpload relies on getImage for the sampling.
 */
package com.example.releasecommodity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

// 图片按比例缩小读入，并压缩成上传用的副本
public class BitmapUtils {
	private static final int MAX_SIDE = 480;

	public static Bitmap getImage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample size while halving once more would still leave the longer side at 480
		// or above. For 2000 px: 2000/2=1000 gives sample 2, 2000/4=500 gives sample 4, and
		// 2000/8=250 stops the loop, so the decode is about 500 px.
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
			sample *= 2;
		}
		// The second pass decodes pixels at 1/sample of each side.
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	// 把压缩后的图片写到临时目录（应用的缓存目录），返回它的路径
	public static String compressImageUpload(String path) {
		Bitmap bitmap = getImage(path);
		File out = null;
		try {
			out = File.createTempFile("upload", ".jpg");
			FileOutputStream stream = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out == null ? null : out.getPath();
	}
}
