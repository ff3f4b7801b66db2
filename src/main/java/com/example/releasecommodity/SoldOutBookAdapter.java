/*
 * Reuses PublishBookAdapter's data handling and replaces only the row rendering with a simpler
 * layout. It casts whatever the parent's getItem returns to Books.
 */
package com.example.releasecommodity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

import java.util.List;

// 已下架图书列表：图片、书名、价格，没有下架按钮
public class SoldOutBookAdapter extends PublishBookAdapter {
	private Context context;

	public SoldOutBookAdapter(Context context, List<Books> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the root layout parameters in the XML are ignored and
			// the list supplies defaults.
			convertView = LayoutInflater.from(context).inflate(R.layout.soldout_item, null);
		}
		// getBit can be null, for example for Books read back from an Intent, and that leaves the
		// image empty.
		Books book = (Books) getItem(position);
		((ImageView) convertView.findViewById(R.id.soldout_pic)).setImageBitmap(book.getBit());
		((TextView) convertView.findViewById(R.id.soldout_name)).setText(book.getBooktitle());
		((TextView) convertView.findViewById(R.id.soldout_price)).setText(book.getPrice());
		return convertView;
	}
}
