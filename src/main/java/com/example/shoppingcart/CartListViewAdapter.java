/*
 * Binds the cart list to rows of the shopcartnotnull_item layout and keeps the shared CartGoods
 * objects in step with the row controls. getView fills each row from the list entry at its
 * position, then attaches fresh listeners. The checkbox writes its state back to the entry. A
 * CartListViewListener on each of the minus and plus images rewrites the entry's quantity and the
 * row's count text. The activity holds the same list, so these edits are what it reads when it
 * selects goods.
 */
package com.example.shoppingcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.booksstoreshop.R;

import java.util.ArrayList;

/**
 * 购物车页面-购物车列表数据适配器
 */
public class CartListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CartGoods> list;
	
	private LayoutInflater inflater;
	
	
	private int index;

	/**
	 * 构造函数
	 * 
	 * @param list
	 * @param context
	 */
	public CartListViewAdapter(ArrayList<CartGoods> list, Context context) {
		super();
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// One row per cart entry; the list must be non-null when the ListView asks for the count.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		index = position;
		// Rows are recycled: a new view is inflated once and its children are cached in a
		// ViewHolder tag, while a reused convertView gets its holder back from the tag. Every
		// field below is rebound because a reused view may still show another position's data.
		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = inflater.inflate(R.layout.shopcartnotnull_item,
					null);
			viewholder.img = (ImageView) convertView
					.findViewById(R.id.shopcartnotnull_img);// 图片
			viewholder.text_bookname = (TextView) convertView
					.findViewById(R.id.shopcartnotnull_text1);// 书名
			viewholder.text_bookauto = (TextView) convertView
					.findViewById(R.id.shopcartnotnull_text2);// 作者
			viewholder.text_bookprice = (TextView) convertView
					.findViewById(R.id.shopcartnotnull_text4);// 单价
			viewholder.checkbox = (CheckBox) convertView
					.findViewById(R.id.shopcartnotnull_checkbox);// 复选框
			viewholder.btn1 = (ImageView) convertView
					.findViewById(R.id.shopcartnotnull_btn1);// 减号
			viewholder.btn2 = (ImageView) convertView
					.findViewById(R.id.shopcartnotnull_btn2);// 加号
			viewholder.text_booknumber = (TextView) convertView
					.findViewById(R.id.shopcartnotnull_edit1);// 书籍数量

			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		// 设置数据值
		viewholder.img.setImageBitmap(list.get(position).getBitmap());
		viewholder.text_bookname.setText(list.get(position).getBookname());
		viewholder.text_bookauto.setText(list.get(position).getBookauto());
		viewholder.text_bookprice.setText(list.get(position).getBookprice());
		
		viewholder.text_booknumber.setText(list.get(position).getBooknum());

		// New listeners are set on each bind so that a recycled row's buttons act on the position
		// the row now shows, not the one it was created for.
		viewholder.btn1.setOnClickListener(new CartListViewListener(position,
				convertView));
		viewholder.btn2.setOnClickListener(new CartListViewListener(position,
				convertView));

		// The checked state comes from the model rather than the recycled widget, so a row
		// scrolled back into view shows its stored selection.
		if (list.get(position).isCheckbox_state()) {
			viewholder.checkbox.setChecked(true);

		} else {
			viewholder.checkbox.setChecked(false);
		}

		viewholder.checkbox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox select_press = (CheckBox) v;
				if (select_press.isChecked()) {
					list.get(position).setCheckbox_state(true);
					
				} else {
					list.get(position).setCheckbox_state(false);
					
				}
			}
		}); 
		return convertView;

	}

	static class ViewHolder {
		ImageView img;// 图片
		TextView text_bookname;// 书名
		TextView text_bookauto;// 作者
		TextView text_bookprice;// 单价
		CheckBox checkbox;// 复选框
		ImageView btn1;// 加减按钮
		ImageView btn2;// 加减按钮
		TextView text_booknumber;// 数量输入框

	}
	class CartListViewListener implements OnClickListener {
		private int position;
		private View view;
		private int num = 1;
		private ViewHolder viewholder;

		public CartListViewListener(int position, View view) {
			super();
			this.position = position;
			this.view = view;
			
			// getView sets the tag before it creates these listeners, so the holder found here is
			// the one for the same row, and its count text is the one updated.
			viewholder = (ViewHolder) view.getTag();
		}

		@Override
		public void onClick(View v) {
			// The count is read from the model on each click rather than kept in num, so it
			// reflects every earlier click on either button.
			num = Integer.parseInt(list.get(position).getBooknum());
			switch (v.getId()) {
			case R.id.shopcartnotnull_btn1:
				
				// Minus never goes below 1: "3" becomes "2", and "1" stays "1".
				if (num > 1) {
					num--;
				} else {
					num = 1;
				}
				list.get(position).setBooknum(num + "");

				viewholder.text_booknumber.setText(list.get(position).getBooknum());
				break;
			case R.id.shopcartnotnull_btn2:
				// Plus has no upper bound: "3" becomes "4".
				num++;
				list.get(position).setBooknum(num + "");
				
				viewholder.text_booknumber.setText(list.get(position).getBooknum());
				break;
			}
		}
	}

}
