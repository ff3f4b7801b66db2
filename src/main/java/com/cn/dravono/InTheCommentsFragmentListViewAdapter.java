/*
 * Fills items of comment_fragment3_item from comment rows held as string-keyed HashMaps. The first
 * getView for an item inflates it and caches its five widgets in an InthViewHolder set as the tag.
 * Later calls with a recycled item take the holder back from getTag and only rebind the values.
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

public class InTheCommentsFragmentListViewAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, Object>> list;
    private Context context;
    private LayoutInflater inflater;

    public InTheCommentsFragmentListViewAdapter(ArrayList<HashMap<String, Object>> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One item per row; the list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // The position is returned in place of the row map.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        InthViewHolder inthViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.comment_fragment3_item, null);
            inthViewHolder = new InthViewHolder();
            inthViewHolder.img = (ImageView) view.findViewById(R.id.comment_fragment3_item_img);    //头像
            inthViewHolder.text1 = (TextView) view.findViewById(R.id.comment_fragment3_item_text1);     //昵称
            inthViewHolder.bar = (RatingBar) view.findViewById(R.id.comment_fragment3_item_bar);    //评论星级
            inthViewHolder.text2 = (TextView) view.findViewById(R.id.comment_fragment3_item_text2);     //评论时间
            inthViewHolder.text3 = (TextView) view.findViewById(R.id.comment_fragment3_item_text);        //评论内容
            view.setTag(inthViewHolder);
        } else {
            inthViewHolder = (InthViewHolder) view.getTag();
        }

        // pinglun_bitmap must be a Bitmap; a null value leaves the image empty.
        inthViewHolder.img.setImageBitmap((Bitmap) list.get(i).get("pinglun_bitmap"));
        inthViewHolder.text1.setText((CharSequence) list.get(i).get("user_nickname"));
        // The rating text is parsed as a float, so "2.5" shows two and a half stars; a missing or
        // non-numeric value throws.
        inthViewHolder.bar.setRating(Float.parseFloat((String) list.get(i).get("pinglun_lv")));
        inthViewHolder.text2.setText((CharSequence) list.get(i).get("pinglun_time"));
        inthViewHolder.text3.setText((CharSequence) list.get(i).get("pinglun_content"));
        return view;
    }

    /**
     * Per-item cache of child views, reached through the item's tag.
     */
    static class InthViewHolder {
        ImageView img;    //头像
        TextView text1;     //昵称
        RatingBar bar;    //评论星级
        TextView text2;     //评论时间
        TextView text3;        //评论内容
    }
}
