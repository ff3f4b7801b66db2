/*
 * Binds the published-books list to rows showing cover, title, author and price, each with an
 * off-shelf action. Tapping the action sends the book title and stored user name through
 * SoldOutButtonRun. A non-empty reply removes the book from the shared list and refreshes the
 * rows.
 */
package com.example.releasecommodity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

import java.util.List;

public class PublishBookAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;					//布局映射器
	private List<Books> list;
	private Books books;
	private ViewHolder holder;
	private int index;									
	public PublishBookAdapter(Context context, List<Books> list) {
		this.context=context;
		this.inflater=LayoutInflater.from(context);//返回上下文具体实现的布局映射器
		this.list=list;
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
		// Rows are reused through ViewHolder tags. A new row is inflated and its views looked up
		// once, while a recycled row gets its holder back from the tag, so every field below must
		// be reset for the new position.
		holder=null;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.publish_item, null);
			holder=new ViewHolder();
			holder.book_pic=(ImageView)convertView.findViewById(R.id.publishbook_pic);				
			holder.book_name=(TextView)convertView.findViewById(R.id.publish_name);
			holder.book_writer=(TextView)convertView.findViewById(R.id.publish_writer);
			holder.book_price=(TextView)convertView.findViewById(R.id.publish_price);
			holder.book_xiajia=(TextView)convertView.findViewById(R.id.book_xiajia);		
			convertView.setTag(holder);
		}
		else{
			holder=(ViewHolder)convertView.getTag();
		}
		index=position;
		books=list.get(position);
		holder.book_pic.setImageBitmap(list.get(position).getBit());
		holder.book_name.setText(list.get(position).getBooktitle());
		holder.book_writer.setText(list.get(position).getName());
		holder.book_price.setText(list.get(position).getPrice());
		// A fresh listener is set on each bind and replaces the one from the row's previous
		// position.
		holder.book_xiajia.setOnClickListener(new xiajia(context, position));//给商品绑定点击下架事件
		return convertView;
	}




	static class ViewHolder{

		public TextView book_name;
		public TextView book_price;
		public TextView book_writer;
		public TextView book_xiajia;
		public ImageView book_pic;
	}
	/*
	 * 点击下架：把该用户名称和商品名称发给服务器，然后从列表中移除该商品
	 */
	public class xiajia implements View.OnClickListener{
		private Context context;
		private int position ;
		public xiajia(Context context,int position){
			this.context=context;
			this.position=position;
		}
		@Override
		public void onClick(View v) {
			// The title is what the server uses to identify the book.
			String bookname=list.get(position).getBooktitle();//商品的名称(商品的唯一标识)
			System.out.println("用户要下架的商品名称："+bookname);
			String path="http://203.0.113.10:48080/8/androidBook/0608/xiajia.php";//下架操作
			BookstoreSharepreference sharepreference=new BookstoreSharepreference(context);  
			String name=sharepreference.getname();
			// The book is captured now rather than read by position when the reply arrives, so a
			// shift in the list during the request cannot remove a different book.
			final Books book = list.get(position);
			// Created during the click, on the UI thread, so the removal and notifyDataSetChanged
			// run there.
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					//请求成功后在adapter里面将其移除
					if (((String) msg.obj).length() != 0) {
						list.remove(book);
						notifyDataSetChanged();
					}
				}
			};
			SoldOutButtonRun run=new SoldOutButtonRun(path, bookname, name, handler);
			Thread thread=new Thread(run);
			thread.start();
		}
		
	}
}
