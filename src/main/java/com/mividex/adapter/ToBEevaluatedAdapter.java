/*
 * List adapter for completed orders: rows whose evaluation state is "2" and pay state "1" show
 * cover, title, writer, price and a summary line, with a delete button and an evaluate button.
 * Delete posts the order id to the delete script on a worker thread and, on reply 1001, removes
 * that order from the shared list and refreshes. Evaluate copies the cover as PNG bytes, plus
 * title, writer and price, into a new MyOrder, opens the settlement-anomaly screen with it and
 * finishes the hosting activity.
 */
package com.mividex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrder;
import com.example.clover_project.SettlementAnomalyActivity;
import com.ixlara.mythread.OnlyParameterThread;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ToBEevaluatedAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * The caller's list; a successful delete removes from it directly.
	 */
	private ArrayList<MyOrder> listview_list;
	private Activity activity;

	public ToBEevaluatedAdapter(ArrayList<MyOrder> listview_list,
			Context context, Activity activity) {
		this.context = context;
		this.listview_list = listview_list;
		inflater = LayoutInflater.from(context);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return listview_list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the order at it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Per-row cache of child views, kept in the row's tag.
	 */
	public static class ToBeViewHolder {
		public TextView viewstate;
		public ImageView bitmap;
		public TextView bookname;
		public TextView writername;
		public TextView bookprice;
		public TextView orderinfo;
		public Button btn1;
		public Button btn2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ToBeViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ToBeViewHolder();
			convertView = inflater.inflate(R.layout.tobeeevaluated_item, null);
			viewHolder.viewstate = (TextView) convertView
					.findViewById(R.id.tobeli1_text2);
			viewHolder.bitmap = (ImageView) convertView
					.findViewById(R.id.tobeli1_img);
			viewHolder.bookname = (TextView) convertView
					.findViewById(R.id.tobeli2_text1);
			viewHolder.writername = (TextView) convertView
					.findViewById(R.id.tobeli2_text2);
			viewHolder.bookprice = (TextView) convertView
					.findViewById(R.id.tobeli2_text3);
			viewHolder.orderinfo = (TextView) convertView
					.findViewById(R.id.tobeli3_text1);
			viewHolder.btn1 = (Button) convertView.findViewById(R.id.tobeli4_btn1);
			viewHolder.btn2 = (Button) convertView.findViewById(R.id.tobeli4_btn2);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ToBeViewHolder) convertView.getTag();
		}

		// Both states must match; any other row is returned as inflated or recycled, without new
		// text or listeners.
		if (listview_list.get(position).getDingdan_pjstate().equals("2") && listview_list.get(position).getDingdan_paystate().equals("1")) {
			viewHolder.viewstate.setText("交易成功");
			viewHolder.bitmap.setImageBitmap((listview_list.get(position)
					.getBitmap()));
			viewHolder.bookname
					.setText(listview_list.get(position).getBookname());
			viewHolder.writername.setText(listview_list.get(position)
					.getBookwriter());
			viewHolder.bookprice.setText(listview_list.get(position)
					.getBookprice());
			viewHolder.orderinfo.setText("共"
					+ listview_list.get(position).getBooknum() + "件商品，单价："
					+ listview_list.get(position).getBookprice() + "元(含运费)");
			viewHolder.btn1.setText("删除订单");
			viewHolder.btn2.setText("立即评价");
			// The click handlers look the order up by this position when clicked, not when bound.
			final int index = position;
			viewHolder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String orderid = listview_list.get(index).getDingdanid();
					final MyOrder order = listview_list.get(index);// 回复到达时按订单移除，位置可能已变
					String path = "http://203.0.113.10:48080/8/androidBook/0608/dingdan_delete.php";
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("dingdan_id", orderid);

					// Made on the click's thread, the UI thread, so handleMessage may change the
					// list and call notifyDataSetChanged.
					Handler handler = new Handler() {

						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							// Only what 1 with reply 1001 removes the order; any other reply is
							// dropped without telling the user.
							if (msg.what == 1) {
								String str = (String) msg.obj;
								if (str.equals("1001")) {
									listview_list.remove(order);
									notifyDataSetChanged();
								}
							}
						}
					};

					OnlyParameterThread thread = new OnlyParameterThread(
							handler, path, map);
					// The request runs on its own thread, so the click returns at once.
					Thread thread2 = new Thread(thread);
					thread2.start();

				}
			});

			viewHolder.btn2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 拟定跳转
					MyOrder myorder = new MyOrder();
					Bitmap bitmap = listview_list.get(index).getBitmap();
					// getPic throws on a null bitmap, so this row's order needs a loaded cover.
					myorder.setPic(getPic(bitmap));
					myorder.setBookname(listview_list.get(index).getBookname());
					myorder.setBookwriter(listview_list.get(index)
							.getBookwriter());
					myorder.setBookprice(listview_list.get(index)
							.getBookprice());
					Intent intent = new Intent(context,
							SettlementAnomalyActivity.class);
					// Unlike the pay flow, only cover, title, writer and price are copied; the
					// order id and count are not set.
					intent.putExtra("myorder", myorder);
					context.startActivity(intent);
					activity.finish();
				}
			});
		}
		return convertView;
	}

	/**
	 * PNG is lossless, so quality 0 does not degrade the cover.
	 */
	public byte[] getPic(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
		return baos.toByteArray();
	}

}
