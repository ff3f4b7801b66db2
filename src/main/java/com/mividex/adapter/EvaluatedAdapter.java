/*
 * List adapter for orders still waiting for payment: rows whose pay state is "0" get cover, title,
 * writer, price and a summary line, plus cancel and pay buttons. Cancel opens a confirm dialog
 * whose positive button posts the order id to the delete script on a worker thread; on reply 1001
 * the order is removed and the list refreshed before a result dialog shows. Pay copies the order's
 * fields, with the cover turned into PNG bytes, into a new MyOrder, opens the settlement screen
 * and finishes the hosting activity.
 */
package com.mividex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrder;
import com.example.clover_project.Order_SettlementActivity;
import com.ixlara.mythread.OnlyParameterThread;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class EvaluatedAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * The caller's own list: a successful cancel removes from it here, so the caller sees the
	 * change too.
	 */
	private ArrayList<MyOrder> listview_list;
	private Activity activity;

	public EvaluatedAdapter(ArrayList<MyOrder> listview_list, Context context,
			Activity activity) {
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
		// Returns the position itself rather than the MyOrder at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches one row's child views in the row's tag so that recycled rows skip findViewById.
	 */
	public static class EvalViewHolder {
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
		final EvalViewHolder viewHolder;
		// A null convertView means a new row, so it is inflated and its views looked up once;
		// otherwise the holder stored in the tag is reused.
		if (convertView == null) {
			viewHolder = new EvalViewHolder();
			convertView = inflater.inflate(R.layout.evaluated_item, null);
			viewHolder.viewstate = (TextView) convertView
					.findViewById(R.id.li1_text2);
			viewHolder.bitmap = (ImageView) convertView
					.findViewById(R.id.li1_img);
			viewHolder.bookname = (TextView) convertView
					.findViewById(R.id.li2_text1);
			viewHolder.writername = (TextView) convertView
					.findViewById(R.id.li2_text2);
			viewHolder.bookprice = (TextView) convertView
					.findViewById(R.id.li2_text3);
			viewHolder.orderinfo = (TextView) convertView
					.findViewById(R.id.li3_text1);
			viewHolder.btn1 = (Button) convertView.findViewById(R.id.li4_btn1);
			viewHolder.btn2 = (Button) convertView.findViewById(R.id.li4_btn2);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EvalViewHolder) convertView.getTag();
		}

		// Only pay state "0" fills the row; for any other state the view is returned unchanged,
		// keeping whatever a recycled row last showed.
		if (listview_list.get(position).getDingdan_paystate().equals("0")) {
			viewHolder.viewstate.setText("等待买家付款");
			viewHolder.bitmap.setImageBitmap((listview_list.get(position)
					.getBitmap()));
			viewHolder.bookname
					.setText(listview_list.get(position).getBookname());
			viewHolder.writername.setText(listview_list.get(position)
					.getBookwriter());
			viewHolder.bookprice.setText(listview_list.get(position)
					.getBookprice());
			// Example: booknum 2 and price 15 give 共2件商品，单价：15元(含运费).
			viewHolder.orderinfo.setText("共"
					+ listview_list.get(position).getBooknum() + "件商品，单价："
					+ listview_list.get(position).getBookprice() + "元(含运费)");
			viewHolder.btn1.setText("取消订单");
			viewHolder.btn2.setText("付款");
			// Listeners are set again on every bind, so a recycled row's buttons act on the
			// position it is bound to now.
			viewHolder.btn1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					createdialog2(position);
				}
			});

			final int index = position;

			viewHolder.btn2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 拟定跳转
					Intent intent1 = new Intent(context,
							Order_SettlementActivity.class);
					MyOrder order = new MyOrder();
					// getPic turns the in-memory bitmap into PNG bytes so the cover can go into
					// the intent extra with the other order fields.
					order.setPic(getPic(listview_list.get(index).getBitmap()));
					order.setBookname(listview_list.get(index).getBookname());
					order.setBookwriter(listview_list.get(index)
							.getBookwriter());
					order.setBookprice(listview_list.get(index).getBookprice());
					order.setDingdanid(listview_list.get(index).getDingdanid());
					order.setBooknum(listview_list.get(index).getBooknum());

					intent1.putExtra("goodslist", order);
					context.startActivity(intent1);
					// Finishing the host activity takes the order list off the back stack, so
					// going back from settlement does not return to it.
					activity.finish();
				}
			});

		}

		return convertView;
	}

	/**
	 * Cancels the row's order through dingdan_delete.php, as the order list's delete does, then
	 * shows the type-1 result dialog on success and type 2 otherwise.
	 */
	private void cancelorder(final int position) {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		hashmap.put("dingdan_id", listview_list.get(position).getDingdanid());
		final MyOrder order = listview_list.get(position);// 回复到达时按订单移除，位置可能已变
		// Made on the clicking thread, the UI thread, so handleMessage runs there and may change
		// the list and show dialogs.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only what 1 with the body 1001 counts as success; what 1 with any other body
				// shows the network-error dialog, and other what codes are ignored.
				if (msg.what == 1 && ((String) msg.obj).equals("1001")) {
					listview_list.remove(order);
					notifyDataSetChanged();
					createdialog1(1);
				} else if (msg.what == 1) {
					createdialog1(2);
				}
			}
		};
		// The request runs on a new thread, so cancelorder returns before the reply arrives.
		new Thread(new OnlyParameterThread(handler,
				"http://203.0.113.10:48080/8/androidBook/0608/dingdan_delete.php", hashmap)).start();
	}

	/**
	 * Cancel-order dialog, where confirming cancels the order and the negative button only
	 * dismisses.
	 */
	public void createdialog2(final int position) {
		AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
		final View view = inflater.inflate(R.layout.evaluated_dialog_item2,
				null);
		builder2.setView(view);
		final RadioGroup radiogroup = (RadioGroup) view
				.findViewById(R.id.evaluated_dialog_item2_radiogroup);
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int index = group.getCheckedRadioButtonId();
				RadioButton rg = (RadioButton) view.findViewById(index);
			}
		});

		// 设置两个按钮要执行的监听器，相当于创建一个按钮
		builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				cancelorder(position);
			}
		});
		builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder2.create();
		builder2.show();
	}

	/**
	 * Type 1 shows the cancel-success text, type 2 the network-error text; any other type shows
	 * the layout with its default image and text.
	 */
	public void createdialog1(int type) {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
		View view = inflater.inflate(R.layout.evaluated_dialog_item1, null);
		ImageView img = (ImageView) view
				.findViewById(R.id.evaluated_dialog_item1_img);
		TextView text = (TextView) view
				.findViewById(R.id.evaluated_dialog_item1_text);
		if (type == 1) {
			img.setImageResource(R.drawable.ic_launcher);
			text.setText("订单取消成功");
		} else if (type == 2) {
			img.setImageResource(R.drawable.ic_launcher);
			text.setText("您的网络异常，请稍后再试");
		}
		builder1.setView(view);
		builder1.create();
		builder1.show();
	}

	/**
	 * PNG is lossless, so the quality argument 0 is ignored; a null bitmap throws
	 * NullPointerException.
	 */
	public byte[] getPic(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
		return baos.toByteArray();
	}

}
