/*
 * Adapts a list of Books to browse_item rows showing the cover bitmap, title, writer and price.
 * getView inflates views and caches them in a ViewHolder only for new rows, and rebinds all four
 * fields on every call, so a recycled row never keeps another book's data. getItem returns the
 * Books object at the given position.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

import java.util.List;

public class BrowseAdapter extends BaseAdapter {
	private Context context;
	private List<Books> list;
	private LayoutInflater inflater;
	private ViewHolder hold;
	private Books books;

	public BrowseAdapter(Context context, List<Books> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// hold and books are fields shared across calls; they carry state only within a single
		// getView call.
		hold = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.browse_item, null);
			hold = new ViewHolder();
			hold.book_pic = (ImageView) convertView
					.findViewById(R.id.browsebook_pic);
			hold.book_name = (TextView) convertView
					.findViewById(R.id.browsebook_name);
			hold.book_writer = (TextView) convertView
					.findViewById(R.id.browsebook_writer);
			hold.book_price = (TextView) convertView
					.findViewById(R.id.browsebook_price);
			convertView.setTag(hold);

		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		// Looked up fresh for every bind, so rows follow the current contents of the list.
		books = list.get(position);
		hold.book_pic.setImageBitmap(books.getBit());
		hold.book_name.setText(books.getBooktitle());
		hold.book_writer.setText(books.getName());
		hold.book_price.setText(books.getPrice());

		return convertView;

	}

	/**
	 * Static, so holders keep no reference to the adapter.
	 */
	public static class ViewHolder {
		public ImageView book_pic;
		public TextView book_name;
		public TextView book_writer;
		public TextView book_price;
	}

}
