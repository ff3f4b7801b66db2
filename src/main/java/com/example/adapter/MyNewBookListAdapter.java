/*
 * Binds Books entries to newbooks_item rows and shows at most the first five of them. getCount
 * limits the positions getView is asked for to 0 through 4. Each call reuses the ViewHolder stored
 * by setTag on a recycled view or builds one for a new view. It then fills title, name, price and
 * cover bitmap from the Books at that position.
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

public class MyNewBookListAdapter extends BaseAdapter {
	private Context context; // 上下文
	private List<Books> list;
	private LayoutInflater inflater;
	/**
	 * Shared field reassigned on each getView call; it only refers to the last row bound.
	 */
	private ViewHolder holder;
	
	
	public MyNewBookListAdapter(List<Books> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		
		// Caps the rows at five: 7 books give 5 rows, 2 give 2, and an empty list gives 0.
		return list.size() > 5 ? 5 : list.size();
	}
	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, not the Books entry.
		return position;
	}
	@Override
	public long getItemId(int position) {
		
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate( // 绑定布局文件
					R.layout.newbooks_item, null);

			holder.newbooks_title_text = (TextView) convertView
					.findViewById(R.id.newbooks_book_title_text); // 书名
			holder.newbook_name_text = (TextView) convertView
					.findViewById(R.id.newbook_book_name_text); // 副标题
			holder.newbook_price_text = (TextView) convertView
					.findViewById(R.id.newbook_book_price_text); // 价格
			holder.newbooks_book_img = (ImageView) convertView
					.findViewById(R.id.newbooks_books_book_img); // 书的封面
			// 缓存View
			convertView.setTag(holder);
		} else {
			// 如果是第二次以上运行本方法的时候该语句才执行
			holder = (ViewHolder) convertView.getTag();
		}

		// 首页中新书的信息设置
		holder.newbooks_title_text.setText(list.get(position).getBooktitle());
		// 设置书名
		holder.newbook_name_text.setText(list.get(position).getName());
				// 设置价格
		holder.newbook_price_text.setText(list.get(position).getPrice());
		// 设置书照
		holder.newbooks_book_img.setImageBitmap(list.get(position).getBit());
		
		return convertView;
	}

	/*
	 * 组件类
	 */
	class  ViewHolder {

		private TextView newbooks_title_text; // 书的副标题
		private TextView newbook_name_text; // 书的名字
		private TextView newbook_price_text; // 书的价格

		private ImageView newbooks_book_img; // 书的封面
	}
}
