package com.example.releasecommodity;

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

// 已下架图书列表：图片、书名、价格
public class SoldOutBookAdapter extends BaseAdapter {
	private Context context;
	private List<Books> list;

	public SoldOutBookAdapter(Context context, List<Books> list) {
		this.context = context;
		this.list = list;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.soldout_item, null);
		}
		Books book = list.get(position);
		((ImageView) convertView.findViewById(R.id.soldout_pic)).setImageBitmap(book.getBit());
		((TextView) convertView.findViewById(R.id.soldout_name)).setText(book.getBooktitle());
		((TextView) convertView.findViewById(R.id.soldout_price)).setText(book.getPrice());
		return convertView;
	}
}
