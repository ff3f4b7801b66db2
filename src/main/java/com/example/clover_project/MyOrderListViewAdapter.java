/*
 * Draws each order as a list row. From the pay state, and then the review state, it picks a status
 * text and labels for two buttons. MyListener maps a clicked button's label back to an action.
 * Actions open the settlement, logistics or review screen and then finish the host activity, or
 * delete the order. deleteorder posts the delete request on a new thread and handles the reply in
 * a UI-thread Handler, which removes the order from listview_list and refreshes the list.
 * Cancelling goes through a confirm dialog (createdialog2) and then a result dialog
 * (createdialog1).
 */
package com.example.clover_project;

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
import com.ixlara.mythread.OnlyParameterThread;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderListViewAdapter extends BaseAdapter {
	private Context context;// 上下文
	/**
	 * The caller's list object itself, so removals in deleteorder also shrink the list the caller
	 * holds.
	 */
	private ArrayList<MyOrder> listview_list;
	private LayoutInflater inflater;
	/**
	 * Finished after an action starts another screen, so pressing back there skips this order
	 * list.
	 */
	private Activity activity;

	public MyOrderListViewAdapter(ArrayList<MyOrder> listview_list,
			Context context,Activity activity) {
		this.listview_list = listview_list;
		this.context = context;
		inflater = LayoutInflater.from(context);
		 this.activity=activity;
	}

	@Override
	public int getCount() {

		return listview_list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewholder;
		// A new row inflates its layout and caches its views in a ViewHolder tag. A recycled row
		// reuses the cached views, so every field below is set again for each position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.allorder_item, null);
			viewholder = new ViewHolder();
			viewholder.viewstate = (TextView) convertView
					.findViewById(R.id.liall1_text2);// 订单状态

			viewholder.bitmap = (ImageView) convertView
					.findViewById(R.id.liall2_img);// 图像
			viewholder.bookname = (TextView) convertView
					.findViewById(R.id.liall2_text1);
			viewholder.writername = (TextView) convertView
					.findViewById(R.id.liall2_text2);
			viewholder.bookprice = (TextView) convertView
					.findViewById(R.id.liall_text3);
			viewholder.orderinfo = (TextView) convertView
					.findViewById(R.id.liall3_text1);
			viewholder.btn1 = (Button) convertView.findViewById(R.id.liall_btn1);
			viewholder.btn2 = (Button) convertView.findViewById(R.id.liall_btn2);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		viewholder.bitmap.setImageBitmap(listview_list.get(position).getBitmap());
		viewholder.bookname.setText(listview_list.get(position).getBookname());
		viewholder.writername.setText(listview_list.get(position).getBookwriter());
		viewholder.bookprice.setText(listview_list.get(position).getBookprice());
		// Price is read back from the TextView just filled, so it equals getBookprice. Example:
		// booknum "2" and price "30" give "共2件商品，单价：30元(含运费)".
		viewholder.orderinfo.setText("共" + listview_list.get(position).getBooknum() + "件商品，单价："
				+ viewholder.bookprice.getText().toString() + "元(含运费)");
		if (listview_list.get(position).getDingdan_paystate().equals("0")) {
			viewholder.viewstate.setText("等待买家付款");
			viewholder.btn1.setText("取消订单");
			viewholder.btn2.setText("付款");

			// A fresh listener captures this row's position and replaces any listener a recycled
			// button kept from an earlier row.
			viewholder.btn1.setOnClickListener(new MyListener(position));
			viewholder.btn2.setOnClickListener(new MyListener(position));

		} else if (listview_list.get(position).getDingdan_paystate()
				.equals("1")) {

			viewholder.viewstate.setText("卖家已发货");
			viewholder.btn1.setText("查看物流");
			viewholder.btn2.setText("确认收货");
			viewholder.btn1.setOnClickListener(new MyListener(position));
			viewholder.btn2.setOnClickListener(new MyListener(position));
		} else {
	
			// 既未付款也不在发货中的订单：待评价的才显示交易成功
			if (listview_list.get(position).getDingdan_pjstate().equals("2")) {
				viewholder.viewstate.setText("交易成功");
				viewholder.btn1.setText("删除订单");
				viewholder.btn2.setText("立即评价");
				viewholder.btn1.setOnClickListener(new MyListener(position));
				viewholder.btn2.setOnClickListener(new MyListener(position));
			} else {// 不留下别的订单的状态和按钮，空按钮点击无动作
				// With blank labels no branch in MyListener matches, so action stays 0 and a click
				// does nothing, even if the button still has a listener from an earlier row.
				viewholder.viewstate.setText("");
				viewholder.btn1.setText("");
				viewholder.btn2.setText("");
			}
		}
		return convertView;
	}

	static class ViewHolder {
		public TextView viewstate;// 订单状态
		public ImageView bitmap;// 书的照片
		public TextView bookname;// 书名
		public TextView writername;// 作者
		public TextView bookprice;// 价格
		public TextView orderinfo;// 订单信息
		public Button btn1;// 进行步骤的操作
		public Button btn2;
	}

	/**
	 * Actions are chosen by the button's visible text, so the labels set in getView and the
	 * strings compared here must stay identical.
	 */
	class MyListener implements View.OnClickListener {
		private int position;

		public MyListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			int action = 0;
			// View.findViewById returns the view itself when its id matches, so btn is the clicked
			// button.
			Button btn = (Button) v.findViewById(v.getId());
			String info = btn.getText().toString();
			if (info.equals("取消订单")) {
				action = 1;
			} else if (info.equals("付款")) {
				action = 2;
			} else if (info.equals("查看物流")) {
				action = 3;
			} else if (info.equals("确认收货")) {
				action = 4;
			} else if (info.equals("删除订单")) {
				action = 5;
			} else if (info.equals("立即评价")) {
				action = 6;
			}

			switch (action) {
			case 1:
				// 弹出提示框
				createdialog2(position);

				break;
			case 2:
				// 跳到订单结算
				Intent intent1 = new Intent(context, Order_SettlementActivity.class);
				// The copy carries the fields the settlement screen receives, including the order
				// id and quantity. The image goes as PNG bytes from getPic because the copy
				// travels as a Serializable extra.
				MyOrder goodslist=new MyOrder();
				goodslist.setPic(getPic(listview_list.get(position).getBitmap()));
				goodslist.setBookname(listview_list.get(position).getBookname());
				goodslist.setBookwriter(listview_list.get(position).getBookwriter());
				goodslist.setBookprice(listview_list.get(position).getBookprice());
				goodslist.setDingdanid(listview_list.get(position).getDingdanid());
				goodslist.setBooknum(listview_list.get(position).getBooknum());
				intent1.putExtra("goodslist", goodslist);
				context.startActivity(intent1);
				/**
				 * 关闭该activity
				 */
				activity.finish();
				break;
			case 3:
				// 跳到物流活动页面
				Intent intent2 = new Intent(context, LogisticsActivity.class);
				context.startActivity(intent2);
				/**
				 * 关闭该activity
				 */
				activity.finish();
				break;
			case 5:
				// Deletes at once with no confirmation, and cancel is false, so no result dialog
				// is shown.
				deleteorder(position, false);
				break;
			case 6:
				// The review copy carries the image bytes and book name, author and price, but no
				// order id or quantity.
				MyOrder myorder=new MyOrder();
				Bitmap pic=listview_list.get(position).getBitmap();
				byte[] picbyte=getPic(pic);
				myorder.setPic(picbyte);
				myorder.setBookname(listview_list.get(position).getBookname());
				myorder.setBookwriter(listview_list.get(position).getBookwriter());
				myorder.setBookprice(listview_list.get(position).getBookprice());
				
				Intent intent=new Intent(context,SettlementAnomalyActivity.class);
				intent.putExtra("myorder", myorder);
				context.startActivity(intent);
				//关闭该activity
				activity.finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Deletes the row's order through dingdan_delete.php. When the user cancels an unpaid order,
	 * the result dialog follows: actionid 1 on success, 2 otherwise.
	 */
	private void deleteorder(final int position, final boolean cancel) {
		String order_id = listview_list.get(position).getDingdanid();
		final MyOrder order = listview_list.get(position);// 回复到达时按订单移除，位置可能已变
		String path = "http://203.0.113.10:48080/8/androidBook/0608/dingdan_delete.php";
		HashMap<String, String> hashmap = new HashMap<String, String>();
		hashmap.put("dingdan_id", order_id);
		// A Handler made with no Looper is bound to the calling thread. Callers here run in click
		// handlers on the UI thread, so handleMessage may change the list and adapter.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only what == 1 is handled; replies with any other what change nothing and show
				// no dialog.
				if (msg.what == 1) {
					// "1001" is taken as success; any other reply string leaves the list as is
					// and, when cancelling, shows the network-error dialog.
					if (((String) msg.obj).equals("1001")) {
						// MyOrder does not override equals, so this removes this exact object
						// wherever it now sits, or nothing if it is already gone.
						listview_list.remove(order);
						notifyDataSetChanged();
					}
					if (cancel) {
						createdialog1(((String) msg.obj).equals("1001") ? 1 : 2);
					}
				}
			};
		};
		// The request starts on a new thread rather than the UI thread, so the click handler
		// returns at once.
		new Thread(new OnlyParameterThread(handler, path, hashmap)).start();
	}

	// 取消订单时弹出的对话框
	public void createdialog2(final int position) {
		// Confirming cancels the order. Cancelling just closes the dialog.
		AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
		final View view = inflater.inflate(R.layout.evaluated_dialog_item2,
				null);
		builder2.setView(view);
		RadioGroup radiogroup = (RadioGroup) view
				.findViewById(R.id.evaluated_dialog_item2_radiogroup);
		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						int radiobuttonid = group.getCheckedRadioButtonId();
						RadioButton radiobutton = (RadioButton) view
								.findViewById(radiobuttonid);
					}
				});
		// Confirming passes cancel as true, so the result dialog appears once the server replies.
		builder2.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 取消订单，再弹出提示对话框
						deleteorder(position, true);

					}
				});

		// Any button click dismisses an AlertDialog by itself, so an empty listener just closes
		// the dialog.
		builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}

		});

		builder2.create();
		builder2.show();
	}

	/**
	 * actionid 1 shows the success text and 2 the network-error text. Other values leave the
	 * layout's own defaults. Both cases use the same icon.
	 */
	public void createdialog1(int actionid) {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
		View view = inflater.inflate(R.layout.evaluated_dialog_item1, null);
		ImageView img = (ImageView) view
				.findViewById(R.id.evaluated_dialog_item1_img);
		TextView text = (TextView) view
				.findViewById(R.id.evaluated_dialog_item1_text);
		if (actionid == 1) {
			img.setImageResource(R.drawable.ic_launcher);
			text.setText("订单取消成功");
		} else if (actionid == 2) {
			img.setImageResource(R.drawable.ic_launcher);
			text.setText("您的网络异常，请稍后再试");
		}
		builder1.setView(view);
//		添加对话框
		builder1.create();
		builder1.show();
	}

	/**
	 * 将bitmap图片转换成字节数组
	 */
	public byte[] getPic(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality argument of 0. A null bitmap throws
		// NullPointerException here.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
		return baos.toByteArray();
	}

}
