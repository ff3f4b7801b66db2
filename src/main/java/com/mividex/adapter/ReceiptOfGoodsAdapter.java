/*
 * List adapter for orders the seller has shipped: rows with pay state "1" show cover, title,
 * writer, price and a summary line, and a button that opens the logistics screen and finishes the
 * hosting activity. Rows in any other state keep whatever the inflated or recycled view already
 * shows.
 */
package com.mividex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.booksstoreshop.R;
import com.example.clover_project.LogisticsActivity;
import com.example.clover_project.MyOrder;

import java.util.ArrayList;

public class ReceiptOfGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<MyOrder> listview_list;
	private Activity activity;

	public ReceiptOfGoodsAdapter(ArrayList<MyOrder> listview_list,
			Context context, Activity activity) {
		this.listview_list = listview_list;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return listview_list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the MyOrder at it.
		return position;
	}

	/**
	 * Holds one row's child views in the row's tag so recycling avoids repeated lookups.
	 */
	public static class ReceEvalViewHolder {
		public TextView viewstate;
		public ImageView bitmap;
		public TextView bookname;
		public TextView writername;
		public TextView bookprice;
		public TextView orderinfo;
		public Button btn1;
		public Button btn2;
	};

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReceEvalViewHolder receEvalViewHolder;
		// Views are inflated and looked up only for a new row; a recycled row brings its holder in
		// its tag.
		if (convertView == null) {
			receEvalViewHolder = new ReceEvalViewHolder();
			convertView = inflater.inflate(R.layout.receiptofgoods_item, null);
			receEvalViewHolder.viewstate = (TextView) convertView
					.findViewById(R.id.receli1_text2);
			receEvalViewHolder.bitmap = (ImageView) convertView
					.findViewById(R.id.receli1_img);
			receEvalViewHolder.bookname = (TextView) convertView
					.findViewById(R.id.receli2_text1);
			receEvalViewHolder.writername = (TextView) convertView
					.findViewById(R.id.receli2_text2);
			receEvalViewHolder.bookprice = (TextView) convertView
					.findViewById(R.id.receli2_text3);
			receEvalViewHolder.orderinfo = (TextView) convertView
					.findViewById(R.id.receli3_text1);
			receEvalViewHolder.btn1 = (Button) convertView
					.findViewById(R.id.receli4_btn1);
			receEvalViewHolder.btn2 = (Button) convertView
					.findViewById(R.id.receli4_btn2);
			convertView.setTag(receEvalViewHolder);
		} else {
			receEvalViewHolder = (ReceEvalViewHolder) convertView.getTag();
		}

		// Only pay state "1" rebinds the text, image and listeners.
		if (listview_list.get(position).getDingdan_paystate().equals("1")) {
			receEvalViewHolder.viewstate.setText("卖家已发货");
			receEvalViewHolder.bitmap.setImageBitmap((listview_list
					.get(position).getBitmap()));
			receEvalViewHolder.bookname
					.setText(listview_list.get(position).getBookname());
			receEvalViewHolder.writername.setText(listview_list.get(position)
					.getBookwriter());
			receEvalViewHolder.bookprice.setText(listview_list.get(position)
					.getBookprice());
			// Example: booknum 3 and price 20 give 共3件商品，单价：20元(含运费).
			receEvalViewHolder.orderinfo.setText("共"
					+ listview_list.get(position).getBooknum() + "件商品，单价："
					+ listview_list.get(position).getBookprice() + "元(含运费)");
			receEvalViewHolder.btn1.setText("查看物流");
			receEvalViewHolder.btn2.setText("确认收货");
			// The logistics intent carries no extras, so that screen receives nothing naming this
			// order.
			receEvalViewHolder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 拟定跳转
					Intent intent1 = new Intent(context,
							LogisticsActivity.class);
					context.startActivity(intent1);
					// Finishing the host activity takes the list off the back stack, so Back from
					// logistics does not return to it.
					activity.finish();

				}
			});
			receEvalViewHolder.btn2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

				}
			});
		}
		return convertView;
	}

}
