/*
 * Binds a list of CartGoods to rows of the hotbooklist_item layout, showing two text fields, a
 * price and a cover bitmap for each entry. getView inflates a row and builds a ViewHolder only
 * when no recycled view is given, and stores the holder with setTag. On every call it then writes
 * the entry at position into the holder's views: getBookname into the subtitle view and
 * getBookauto into the name view.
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

public class MyBookListAdapter extends BaseAdapter {
	private Context context; // 上下文
	private List<CartGoods> list;
	private LayoutInflater inflater;
	/**
	 * Shared field reassigned on each getView call; it holds only the last row bound.
	 */
	private ViewHolder holder;

	public MyBookListAdapter(Context context, List<CartGoods> list) {
		super();
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the CartGoods entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate( // 绑定布局文件
					R.layout.hotbooklist_item, null);
			holder = new ViewHolder(); // 每一行一个holder

			// 获取组件ID ，通过convertView获取组件
			holder.hotbook_name_text = (TextView) convertView
					.findViewById(R.id.hotbook_name_text); // 书的名字
			holder.hotbooks_title_text = (TextView) convertView
					.findViewById(R.id.books_title_text); // 副标题
			holder.hotbook_price_text = (TextView) convertView
					.findViewById(R.id.hotbook_price_text); // 书的价格
			holder.hotbooks_book_img = (ImageView) convertView
					.findViewById(R.id.hotbooks_book_img); // 书的封面
			// 缓存View
			convertView.setTag(holder);
		} else {
			// 如果是第二次以上运行本方法的时候该语句才执行
			holder = (ViewHolder) convertView.getTag();
		}

		
		  // 图书的信息设置
		  holder.hotbooks_title_text.setText(list.get(position).getBookname());
		  // 设置书名
		  holder.hotbook_name_text.setText(list.get(position).getBookauto());
		  // 设置价格
		  holder.hotbook_price_text.setText(list.get(position).getBookprice());
		  // 设置书照
		  holder.hotbooks_book_img.setImageBitmap(list.get(position).getBitmap());
		 
		// All four views are set on every call, so values left in a reused view are always
		// overwritten by the entry at position.
		return convertView;
	}

	/*
	 * 组件类
	 */
	class ViewHolder {

		private TextView hotbooks_title_text; // 书的副标题
		private TextView hotbook_name_text; // 书的名字
		private TextView hotbook_price_text; // 书的价格

		private ImageView hotbooks_book_img; // 书的封面
		private ImageView hotbook_shoppingcar_img; // 购物车
		private ImageView hotbook_shoucang_img; // 收藏夹
	}

}
