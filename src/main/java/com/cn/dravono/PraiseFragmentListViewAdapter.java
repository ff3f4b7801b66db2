/*
 * Binds a list of comment rows, each a HashMap of values keyed by strings, to list item views.
 * Inflated rows are reused through a ViewHolder stored in each view's tag.
 */
package com.cn.dravono;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.booksstoreshop.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PraiseFragmentListViewAdapter extends BaseAdapter {
	private ArrayList<HashMap<String, Object>> list;
	private Context context;
	private LayoutInflater inflater;
	public PraiseFragmentListViewAdapter(ArrayList<HashMap<String, Object>> list2,
			Context context) {
		super();
		this.list = list2;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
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

	/**
	 * When convertView is null, a new row is inflated and its five child views are looked up once
	 * and kept in the tag. A recycled row reuses that holder, so only the bind steps below run
	 * each time.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder praiViewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comment_fragment2_item, null);
			praiViewHolder = new ViewHolder();
			praiViewHolder.img = (ImageView)
					convertView.findViewById(R.id.comment_fragment2_item_img);
			praiViewHolder.text1 = (TextView) convertView.findViewById(R.id.comment_fragment2_item_text1);
			praiViewHolder.bar = (RatingBar) convertView.findViewById(R.id.comment_fragment2_item_bar);
			praiViewHolder.text2 = (TextView) convertView.findViewById(R.id.comment_fragment2_item_text2);
			praiViewHolder.text3 = (TextView) convertView.findViewById(R.id.comment_fragment2_item_text);
			
			convertView.setTag(praiViewHolder);
		}else{
			praiViewHolder = (ViewHolder) convertView.getTag();
		}
		// Each row map must hold a Bitmap under pinglun_bitmap and CharSequence values under the
		// text keys, or these casts throw ClassCastException.
		praiViewHolder.img.setImageBitmap((Bitmap) list.get(position).get("pinglun_bitmap"));
		praiViewHolder.text1.setText((CharSequence) list.get(position).get("user_nickname"));
		// The rating arrives as a String. For example, "4.5" gives 4.5 stars, while a non-numeric
		// or missing value makes parseFloat throw.
		praiViewHolder.bar.setRating(Float.parseFloat((String) list.get(position).get("pinglun_lv")));
		praiViewHolder.text2.setText((CharSequence) list.get(position).get("pinglun_time"));
		praiViewHolder.text3.setText((CharSequence) list.get(position).get("pinglun_content"));
		return convertView;
	}
	
static class ViewHolder{
		
		ImageView img;
		TextView text1;
		RatingBar bar;
		TextView text2;
		TextView text3;
	}

}
