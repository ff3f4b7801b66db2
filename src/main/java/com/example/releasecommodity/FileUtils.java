/*
 * Turns a picked image Uri into a file path. A file: URI gives its path directly; any other URI is
 * looked up in the content resolver's DATA column.
 */
package com.example.releasecommodity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

// 由选图返回的Uri取得图片的文件路径
public class FileUtils {

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// Returns null when the query finds no row. The cursor is closed either way.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
