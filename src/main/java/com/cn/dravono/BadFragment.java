/*
 * Loads one tab of a book's comments into the ListView of comment_fragment4. onCreateView takes
 * the book name from the arguments, and initresource4 starts a CommentFragmentThread with a map
 * holding that name and rank "3". The thread's message with what == 1 carries the rows, which a
 * BadFragmentListViewAdapter displays.
 */
package com.cn.dravono;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.booksstoreshop.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BadFragment extends Fragment{
    private String path = "http://203.0.113.10:48080/8/androidBook/0608/pinglun_xiangqing.php";

    private Handler handler;
    private ArrayList<HashMap<String,Object>> list;
    private HashMap<String,String> map;
    private ListView listView;

    private Context context;
    private String bookname;

    // 系统重建Fragment时调用无参构造方法，书名从arguments取回
    public BadFragment() {
    }

    /**
     * Stores only the book name, in the arguments, which survive the system's recreation through
     * the empty constructor; the context argument is not kept.
     */
    public BadFragment(Context context, String bookname){
        Bundle args = new Bundle();
        args.putString("bookname", bookname);
        setArguments(args);

    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.comment_fragment4,null);
        listView = (ListView)view.findViewById(R.id.comment_fragment_listview4);
        context = getActivity();
        bookname = getArguments().getString("bookname");
        initresource4();
        return view;
    }

    public void initresource4() {
        map = new HashMap<>();
        map.put("book_name", bookname);
        map.put("rank", "3");
        // Created on the main thread, so the adapter is set on that thread; messages with any
        // other what value are dropped.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==1){
                    list = (ArrayList<HashMap<String,Object>>)msg.obj;
                    BadFragmentListViewAdapter adapter=new BadFragmentListViewAdapter(list,context);
                    listView.setAdapter(adapter);
                }
            }
        };
        new Thread(new CommentFragmentThread(handler, path,map)).start();
    }
}
