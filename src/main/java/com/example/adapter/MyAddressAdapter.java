/*
 * Shows a list of Address entries as rows with name, phone and address text, and sets up each
 * row's edit and delete areas. getView inflates a row only when no recycled view is given, builds
 * a ViewHolder for it and attaches both click listeners once. On every call it then rebinds the
 * holder's texts and address_id from list at that position. Edit opens ModifyAddressActivity with
 * the row's shown values and id. Delete sends the user name and id to a server script from a
 * background thread, passing the constructor's Handler to the network task.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.activity.ModifyAddressActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Address;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/*
 * 我的地址适配器
 */
public class MyAddressAdapter extends BaseAdapter {
	private Context context; // 上下文
	private List<Address> list; // 地址实体类集合
	private LayoutInflater inflater;
	private String address_id;
	/**
	 * Reassigned on each getView call, so it only points at the most recently bound row; the click
	 * listeners use their own captured holder instead.
	 */
	private ViewHolder holder = new ViewHolder();
	/**
	 * Passed through to each delete request's MySetNetworksRun; this adapter never reads it
	 * itself.
	 */
	private Handler handler; // 消息处理
	private MyFactory factory = new MyFactory(); // 工厂类

	public MyAddressAdapter(List<Address> list, Context context, Handler handler) {
		super();
		this.list = list;
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the Address; callers that want the entry
		// must read list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate( // 绑定布局文件
					R.layout.address_listview_item, null);

			holder = new ViewHolder(); // 每一行一个holder，监听器作用于本行的地址
			// Final copy that the anonymous listeners capture. The holder stays tied to this view
			// through setTag, so a click reads whatever address_id the latest bind wrote, and a
			// recycled row acts on the address it currently shows.
			final ViewHolder row = holder;

			// 获取组件ID ，通过convertView获取组件
			holder.address_name_textView = (TextView) convertView
					.findViewById(R.id.address_name_textView); // 用户名
			holder.address_call_textView = (TextView) convertView
					.findViewById(R.id.address_call_textView); // 联系电话
			holder.address_add_textView = (TextView) convertView
					.findViewById(R.id.address_add_textView); // 收货地址

			holder.address_checkBox = (CheckBox) convertView
					.findViewById(R.id.address_checkBox); // 复选框
			holder.address_change_li = (LinearLayout) convertView
					.findViewById(R.id.address_change_li); // 修改按钮
			holder.address_delete_li = (LinearLayout) convertView
					.findViewById(R.id.address_delete_li); // 删除按钮

			// 修改按钮的监听事件
			holder.address_change_li.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 截取三个textview的内容
					String name = row.address_name_textView.getText().toString().trim();
					// Values come from the row's displayed text after trim, not from list; for
					// example a name shown as "  A  " is sent as "A".
					String tel = row.address_call_textView.getText().toString().trim();
					String address = row.address_add_textView.getText().toString().trim();

					// 跳转到修改收货地址的页面
					Intent intent = new Intent(context, ModifyAddressActivity.class);
					intent.putExtra("name", name); // 传值-用户名
					intent.putExtra("tel", tel); // 传值-电话
					intent.putExtra("address", address); // 传值-地址
					intent.putExtra("address_id", row.address_id); // 传值-ID
					context.startActivity(intent); // 启动activity
				}
			});

			// 删除按钮的监听事件
			holder.address_delete_li.setOnClickListener(new View.OnClickListener() {
				// Builds the request with user_name read from BookstoreSharepreference and
				// harvest_id from this row, then runs MySetNetworksRun on a new Thread so the
				// network call stays off the UI thread; this adapter does not remove the entry
				// from list.
				@Override
				public void onClick(View v) {
					// 删除指定的地址
					// 准备链接网络的URL，删除地址的PHP文件
					String url1 = "http://203.0.113.10:48080/8/androidBook/0608/harvest_delete.php";
					// 集合，用来存放用户账户与地址栏ID
					List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
					// 添加用户账户
					nameValuePair.add(factory.nameValue("user_name", new BookstoreSharepreference(context).getname()));
					// 添加地址ID
					nameValuePair.add(factory.nameValue("harvest_id", row.address_id));
					// 准备链接网络
					MySetNetworksRun myLinksOne = new MySetNetworksRun(url1, handler, nameValuePair);
					// 启动线程
					new Thread(myLinksOne).start();
				}
			});
			// 缓存View
			convertView.setTag(holder);

		} else {
			// Recycled view: reuse the holder and the listeners set up when it was inflated
			// instead of looking the views up again.
			holder = (ViewHolder) convertView.getTag();
		}

		// 给相应组件赋值
		holder.address_id = list.get(position).getAddress_id();
		// These sets, and the address_id assignment just above, run for new and recycled views
		// alike; because the listeners read address_id only at click time, each click acts on the
		// address at the row's current position.
		holder.address_name_textView.setText(list.get(position).getName()); // 用户名
		holder.address_call_textView.setText(list.get(position).getPhoneNum()); // 联系电话
		holder.address_add_textView.setText(list.get(position).getAddress()); // 收货地址

		return convertView;
	}

	/*
	 * 组件类
	 */
	class ViewHolder {

		private TextView address_name_textView; // 用户名
		private TextView address_call_textView; // 联系电话
		private TextView address_add_textView; // 收货地址

		private CheckBox address_checkBox; // 复选框
		private LinearLayout address_change_li; // 修改按钮
		private LinearLayout address_delete_li; // 删除按钮
		/**
		 * Written in getView on every bind and read by both click listeners.
		 */
		private String address_id; // 本行的地址ID

	}
}
