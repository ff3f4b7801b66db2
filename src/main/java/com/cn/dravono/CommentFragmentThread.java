/*
 * Meant to run on a worker thread. It makes one form POST, copies each JSON row into an
 * Object-valued map, downloads one image per row, and then sends a single message back to the
 * handler's thread.
 */
package com.cn.dravono;

import android.os.Handler;
import android.os.Message;

import com.example.releasecommodity.ReleaseCommodity;
import com.example.factory.MyFactory;

import java.util.ArrayList;
import java.util.HashMap;

// 取得某本书的评论，连同评论者头像一起以what=1发给handler
public class CommentFragmentThread implements Runnable {
    private Handler handler;
    private String path;
    private HashMap<String, String> map;

    public CommentFragmentThread(Handler handler, String path, HashMap<String, String> map) {
        this.handler = handler;
        this.path = path;
        this.map = map;
    }

    @Override
    public void run() {
        MyFactory factory = new MyFactory();
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        // Any failure ends the loop early, but a message is still sent with whatever rows were
        // built so far, possibly none.
        try {
            String json = new ReleaseCommodity().post1(path, map);
            for (HashMap<String, String> row : factory.analysisflow(json)) {
                // The row is copied into an Object-valued map so that a Bitmap can sit next to the
                // string fields.
                HashMap<String, Object> item = new HashMap<String, Object>(row);
                // getImage returns null when the download fails, so pinglun_bitmap may be null
                // while the row is still kept.
                item.put("pinglun_bitmap", factory.getImage(row.get("user_img")));
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message message = new Message();
        message.what = 1;
        message.obj = list;
        handler.sendMessage(message);
    }
}
