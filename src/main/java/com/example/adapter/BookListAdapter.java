/*
 * Adapts a list of CartGoods to booklist_item rows, showing title, author, price and a bitmap for
 * each item. Rows are recycled through a ViewHolder stored as the view's tag, so findViewById runs
 * only when a new row is inflated. The adapter keeps a reference to the caller's list, so changes
 * to that list show once the adapter is notified.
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
import com.example.shoppingcart.CartGoods;

import java.util.List;

public class BookListAdapter extends BaseAdapter {

	private Context context;
	private ViewHolder holder;
	private LayoutInflater inflater;
	private List<CartGoods> list;

	public BookListAdapter(List<CartGoods> list, Context context) {
		this.list = list;
		this.context = context;
		// getView replaces this instance, so the field only ever holds the holder of the last row
		// bound.
		holder = new ViewHolder();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the CartGoods at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the item root's layout params are not resolved against
			// the list.
			convertView = inflater.inflate(R.layout.booklist_item, null);
			holder = new ViewHolder();
			// 作者
			holder.book_name_text = (TextView) convertView
					.findViewById(R.id.class_book_name_text);
			// 书名
			holder.books_title_text = (TextView) convertView
					.findViewById(R.id.books_title_text);
			// 价钱
			holder.book_price_text = (TextView) convertView
					.findViewById(R.id.book_price_text);
			// 图片
			holder.books_book_img = (ImageView) convertView
					.findViewById(R.id.books_book_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binding runs for both new and recycled rows, so every field is overwritten with this
		// position's data.
		holder.books_title_text.setText(list.get(position).getBookname());
		holder.book_name_text.setText(list.get(position).getBookauto());
		holder.book_price_text.setText(list.get(position).getBookprice());
		holder.books_book_img.setImageBitmap(list.get(position).getBitmap());
		return convertView;
	}

	class ViewHolder {
		private TextView book_name_text;
		private TextView books_title_text;
		private TextView book_price_text;
		private ImageView books_book_img;
	}

}
