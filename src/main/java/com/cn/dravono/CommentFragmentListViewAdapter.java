/*
 * Binds comment rows keyed "head_img", "nickname", "grade", "date" and "body" into items inflated
 * from comment_fragment1_item, converting the image and grade values from text on every call.
 */
package com.cn.dravono;

import android.content.Context;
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

public class CommentFragmentListViewAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, Object>> list;
    private Context context;
    private LayoutInflater inflater;

    public CommentFragmentListViewAdapter(ArrayList<HashMap<String, Object>> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the row.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled views are reused as they are; with no holder, findViewById runs for each widget
        // on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.comment_fragment1_item, null);
        }
        ImageView img = (ImageView) view.findViewById(R.id.comment_fragment1_item_img);    //头像
        TextView text1 = (TextView) view.findViewById(R.id.comment_fragment1_item_text1);     //昵称
        RatingBar bar = (RatingBar) view.findViewById(R.id.comment_fragment1_item_bar);    //评论星级
        TextView text2 = (TextView) view.findViewById(R.id.comment_fragment1_item_text2);     //评论时间
        TextView text3 = (TextView) view.findViewById(R.id.comment_fragment1_item_text);        //评论内容

        // head_img is turned into text and parsed as a drawable resource id, so either an Integer
        // or its decimal string works, while a null becomes "null" and throws
        // NumberFormatException.
        img.setImageResource(Integer.valueOf(String.valueOf(list.get(i).get("head_img"))));
        text1.setText((CharSequence) list.get(i).get("nickname"));
        // grade may likewise be a number or numeric text: 4 and "4" both give a 4.0 rating, and
        // anything unparseable throws NumberFormatException.
        bar.setRating(Float.valueOf(String.valueOf(list.get(i).get("grade"))));
        text2.setText((CharSequence) list.get(i).get("date"));
        text3.setText((CharSequence) list.get(i).get("body"));
        return view;
    }
}
