/*
 * Supplies drawable resource ids to a flipper-style widget as full-size ImageViews. The same click
 * listener is set on every image, so only the tapped View tells the listener which picture was
 * hit.
 */
package com.example.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

// 首页轮播图适配器，每张图片都响应点击
public class FlipperAdapter extends BaseAdapter {
	private int[] pictures;
	private Context context;
	private View.OnClickListener listener;

	public FlipperAdapter(int[] pictures, Context context, View.OnClickListener listener) {
		this.pictures = pictures;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return pictures.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the resource id boxed as an Integer.
		return pictures[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast back to ImageView, which holds only while the widget hands back
		// views that were made here.
		ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(pictures[position]);
		image.setOnClickListener(listener);
		return image;
	}
}
