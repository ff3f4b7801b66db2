/*
 * Lists a user's saved books with a checkbox and an add-to-cart button on each row. Selection
 * state is kept in isSelected and checkbox visibility in visiblecheck. Both are keyed by position
 * and filled once in the constructor from the list size and the isMulChoice flag. Tapping a
 * checkbox toggles isSelected and adds the book to, or removes it from, the static
 * MyCollectActivity.selectid. Tapping the cart button sends the book title and the stored user
 * name on a background thread. The reply returns through handler1, and its code decides which
 * message the context, cast to BaseActivity, shows.
 */
package com.example.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.activity.MyCollectActivity;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Books;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

//收藏图书的adapter
public class CollectBookAdapter extends BaseAdapter {
     private Context context;
     private List<Books> list;
     private LayoutInflater inflater;
     private ViewHolder holder;
     private Books books;
     private MyFactory myFactory=new MyFactory();
     
    /**
     * Set once at construction; it only decides the starting visibility written into visiblecheck.
     */
    private boolean isMulChoice;
    //记录某个item是否被选中
    private HashMap<Integer, Boolean> isSelected;
    /**
     * Public so the owning screen can change checkbox visibility per position; getView reads it on
     * every bind.
     */
    public HashMap<Integer, Integer> visiblecheck;
     public CollectBookAdapter(Context context,List<Books> list,boolean isMulChoice) {
    	 this.context=context;
    	 this.isMulChoice = isMulChoice;
    	 inflater=LayoutInflater.from(context);
    	 isSelected = new HashMap<Integer, Boolean>();
    	 visiblecheck=new HashMap<Integer, Integer>();
    	 this.list=list;
    	 // Must run after list is assigned, because it sizes both maps from list.size().
    	 initDate(); 
     }
     
     
     /**
      * Every position from 0 to size-1 starts unselected, with visibility View.VISIBLE in
      * multi-choice mode and View.INVISIBLE otherwise. Example: three books with isMulChoice false
      * give isSelected {0:false, 1:false, 2:false} and all three visiblecheck entries INVISIBLE.
      * Positions added to the list later get no entries here.
      */
     private void initDate() {
 		if (isMulChoice) {
 			for (int i = 0; i < list.size(); i++) {
 				isSelected.put(i, false);
 				visiblecheck.put(i, View.VISIBLE);
 			}
 		} else {
 			for (int i = 0; i < list.size(); i++) {
 				isSelected.put(i, false);
 				visiblecheck.put(i, View.INVISIBLE);
 			}
 		}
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
        holder=null;
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.collectbook_item, null);
			holder=new ViewHolder();
			holder.book_pic=(ImageView) convertView.findViewById(R.id.book_pic);
			holder.book_name=(TextView) convertView.findViewById(R.id.book_name);
			holder.store_name=(TextView) convertView.findViewById(R.id.store_name);
			holder.book_price=(TextView) convertView.findViewById(R.id.book_price);
			holder.choose_book = (CheckBox) convertView.findViewById(R.id.choose_book);
			holder.putinto_shoppingcart=(Button) convertView.findViewById(R.id.putinto_shoppingcart);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		books=list.get(position);
		holder.book_pic.setImageBitmap(books.getBit());
		holder.book_name.setText(books.getBooktitle());
		holder.store_name.setText(books.getStorename());
		holder.book_price.setText("￥"+books.getPrice());
		// Checked state and visibility come from the maps, not from the recycled view, so a reused
		// row shows this position's state; each bound position needs an entry in both maps.
		holder.choose_book.setChecked((isSelected.get(position)));
		holder.choose_book.setVisibility((visiblecheck.get(position)));
		
		// New listeners are made on every bind so they capture the current position, not the one
		// the recycled row was first built for.
		holder.choose_book.setOnClickListener(new dianji(position));
		holder.putinto_shoppingcart.setOnClickListener(new addCart(position));
		return convertView;
	}

	/**
	 * Created along with the adapter, on the constructing thread's looper; it handles only
	 * messages with what == 1 whose obj is the reply string.
	 */
	private Handler handler1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String val, str = null;
				val = (String) msg.obj;
				str = resolveJson(val);
				System.out.println(str);
				method1(str);
			}
		}
	};

	/**
	 * Returns value.Code from the reply, or "" when the reply does not parse or lacks those
	 * fields.
	 */
	private String resolveJson(String val) {
		String str = "";
		try {
			str = new JSONObject(val).getJSONObject("value").getString("Code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * "1001" and "1000" are the two known codes; any other value, including "", falls through to
	 * the third message. context must be a BaseActivity for these casts to succeed.
	 */
	private void method1(String str) {
		if (str.equals("1001")) {
			((BaseActivity) context).getTost("操作成功");
		} else if (str.equals("1000")) {
			((BaseActivity) context).getTost("操作失败");
		} else {
			((BaseActivity) context).getTost("操作异常");
			
		}
	}

	public static class ViewHolder{
		public ImageView book_pic;
		public TextView book_name;
		public TextView store_name;
		public TextView book_price;
		public CheckBox choose_book;//选择框
		public Button putinto_shoppingcart;//添加进购物车
		
	}
	
	
	
	
	//切换该position的选中状态，并同步到MyCollectActivity.selectid
	class dianji implements OnClickListener {

		 private int position;  
		 
		 public dianji(int position) {  
	        this.position = position;  
	     }
		@Override
		public void onClick(View v) {
			// The map, not the checkbox's own state, decides which way to toggle, so every change
			// to selection for a row has to go through this listener to keep the map, selectid and
			// checkbox together. v is the checkbox itself, so findViewById on it returns that same
			// view.
			if (!isSelected.get(position)) {
				isSelected.put(position, true);
				MyCollectActivity.selectid
						.add(list.get(position));
				System.out.println("添加的信息是："+list
						.get(position).getBooktitle());
				CheckBox checkBox = (CheckBox) v
						.findViewById(R.id.choose_book);
				checkBox.setChecked(true);
			} else if (isSelected.get(position)) {
				// The book is removed from selectid before the map is cleared, mirroring the add
				// branch so both stay paired for this position.
				MyCollectActivity.selectid.remove(list.get(position));
				isSelected.put(position, false);
				CheckBox checkBox = (CheckBox) v
						.findViewById(R.id.choose_book);
				checkBox.setChecked(false);
			}
	}
	}
	
	
	class addCart implements OnClickListener {
		 private int position;  
		 public addCart(int position) {  
	        this.position = position;  
	     }
		@Override
		public void onClick(View v) {
			// Both parameters, the book title and the user name from BookstoreSharepreference, are
			// read when the button is tapped, not when the row is bound.
			String path = "http://203.0.113.10:48080/8/androidBook/0608/insert_shopcar.php";
			List<NameValuePair> para = new ArrayList<NameValuePair>();
			System.out.println("asda "+list.get(position).getBooktitle());
			para.add(myFactory.nameValue("book_name", list.get(position).getBooktitle()));
			
			para.add(myFactory.nameValue("user_name", new BookstoreSharepreference(context).getname()));
			System.out.println(new BookstoreSharepreference(context).getname());
			MySetNetworksRun mysetnrun = new MySetNetworksRun(path, handler1,
					para);
			// The request runs off the main thread; the reply reaches method1 through handler1.
			new Thread(mysetnrun).start();
			System.out.println("加入购物车");
		}

	}
}
