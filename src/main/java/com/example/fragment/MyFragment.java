/*
 * Shows the account page: the stored account name right away, plus a nickname and avatar fetched
 * in the background, and eight rows that each open another screen. init creates the preferences
 * wrapper and handle before calling sendmessage, so the worker thread can read the user name and
 * has a handler to post to. The worker calls method, which sends a POST with user_name, then calls
 * getimage for each returned entry's image URL, and posts one Personnel per entry. handle applies
 * each one to the views on the main thread, so the last entry's values stay on screen. Tapping the
 * head row passes the current avatar as JPEG bytes to the profile screen.
 */
package com.example.fragment;

import LandeTor.Personnel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.activity.AddressActivity;
import com.example.activity.BrowseActivity;
import com.example.activity.MyCollectActivity;
import com.example.activity.MyPersonalDataActivity;
import com.example.activity.SetActivity;
import com.example.booksstoreshop.R;
import com.example.clover_project.MyOrderActivity;
import com.example.releasecommodity.MyPublishActivity;
import com.example.shoppingcart.ShoppingCartActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

//我的
public class MyFragment extends Fragment implements View.OnClickListener {

    /**
     * The eight tappable rows, each routed to onClick.
     */
    private LinearLayout my_head, my_shopping, my_indent,
            my_collect, my_browse, my_address, my_publish, my_set;
    private TextView nickname_text, account_text;
    /**
     * Preferences wrapper whose getname value is both displayed as the account and sent as
     * user_name in method.
     */
    private BookstoreSharepreference nickname;
    private Context context;
    private ImageView headPortrait_image;
    /**
     * Endpoint that returns the user's nickname and avatar URL as JSON.
     */
    private String uppath = "http://203.0.113.1:48080/8/androidBook/0608/user_zhanshi.php";

    /**
     * Created in init on the main thread, so the worker's messages update views on that thread.
     */
    private Handler handle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View main = inflater.inflate(R.layout.wo_page, container, false);
        init(main);
        return main;
    }

    public void init(View main) {
        // Must exist before sendmessage, because method reads getname on the worker thread.
        nickname = new BookstoreSharepreference(getActivity());

        nickname_text = (TextView) main.findViewById(R.id.nickname_text);
        account_text = (TextView) main.findViewById(R.id.account_text);

        my_head = (LinearLayout) main.findViewById(R.id.my_head);
        my_shopping = (LinearLayout) main.findViewById(R.id.my_shopping);
        my_indent = (LinearLayout) main.findViewById(R.id.my_indent);
        my_collect = (LinearLayout) main.findViewById(R.id.my_collect);
        my_browse = (LinearLayout) main.findViewById(R.id.my_browse);
        my_address = (LinearLayout) main.findViewById(R.id.my_address);
        my_publish = (LinearLayout) main.findViewById(R.id.my_publish);
        my_set = (LinearLayout) main.findViewById(R.id.my_set);

        headPortrait_image = (ImageView) main.findViewById(R.id.headPortrait_image);

        // Handles what == 0 carrying a Personnel. Its bitmap can be null when getimage failed,
        // which the head-row tap below allows for.
        handle=new Handler(){
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if(msg.what==0){
                    Personnel b=(Personnel)msg.obj;
                    nickname_text.setText(b.getNickname());
                    headPortrait_image.setImageBitmap(b.getBitmap());
                }
            };
        };
        sendmessage(); // handle建好后再请求


        // Shows the stored name at once, without waiting for the network reply.
        account_text.setText(nickname.getname());
        my_head.setOnClickListener(this);
        my_shopping.setOnClickListener(this);
        my_indent.setOnClickListener(this);
        my_collect.setOnClickListener(this);
        my_browse.setOnClickListener(this);
        my_address.setOnClickListener(this);
        my_publish.setOnClickListener(this);
        my_set.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_head:
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyPersonalDataActivity.class);

                // Falls back to the default image when no bitmap-backed drawable is present,
                // because the code below casts to BitmapDrawable and compresses its bitmap.
                if (!(headPortrait_image.getDrawable() instanceof BitmapDrawable)
                        || ((BitmapDrawable) headPortrait_image.getDrawable()).getBitmap() == null) {
                    headPortrait_image.setImageResource(R.drawable.bookpicture_icon); // 头像未加载或下载失败时用默认头像
                }
                BitmapDrawable dp = (BitmapDrawable) headPortrait_image
                        .getDrawable();
                Bitmap bitmap = dp.getBitmap();
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Quality 100 JPEG bytes are sent as the "headpic" extra to the profile screen.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                intent.putExtra("headpic", os.toByteArray());
                startActivity(intent);
                // Finishes the host activity right after starting the profile screen.
                getActivity().finish();
                break;
            case R.id.my_shopping:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), ShoppingCartActivity.class);
                startActivity(intent1);
                break;
            case R.id.my_indent:
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), MyOrderActivity.class);
                startActivity(intent2);
                break;
            case R.id.my_collect:
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), MyCollectActivity.class);
                startActivity(intent3);
                break;
            case R.id.my_browse:
                Intent intent4 = new Intent();
                intent4.setClass(getActivity(), BrowseActivity.class);
                startActivity(intent4);
                break;
            case R.id.my_address:
                Intent intent5 = new Intent();
                intent5.setClass(getActivity(), AddressActivity.class);
                startActivity(intent5);
                break;
            case R.id.my_publish:
                Intent intentPublish=new Intent();
                intentPublish.setClass(getActivity(), MyPublishActivity.class);
                startActivity(intentPublish);
                break;
            case R.id.my_set:
                Intent intent6 = new Intent();
                intent6.setClass(getActivity(), SetActivity.class);
                startActivity(intent6);
                break;
            default:
                break;
        }
    }

    /**
     * Blocking POST, called from the worker thread in sendmessage. It returns "" on a non-200
     * status or any exception, and new JSONObject("") then throws in sendmessage, so no message is
     * posted.
     */
    public String method() {
        String result = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(uppath);
            BasicNameValuePair parame = new BasicNameValuePair("user_name",
                    nickname.getname());
            List<BasicNameValuePair> parameters = new ArrayList<>();
            parameters.add(parame);
            if (parameters != null) {
                // Encodes user_name as a UTF-8 form body.
                UrlEncodedFormEntity encodedFormEntity = new UrlEncodedFormEntity(
                        parameters, "UTF-8");
                httpPost.setEntity(encodedFormEntity);
            }
            HttpResponse httpResp = httpClient.execute(httpPost);
            if (httpResp.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(httpResp.getEntity(),
                        "UTF-8");
            } else {
                System.out.println("下载头像和昵称HttpPost方式请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(result);
        return result;
    }



    /**
     * Runs the whole fetch on a new thread, since both method and getimage block on network I/O.
     * Any parse failure stops the loop and is only printed.
     */
    public void sendmessage() {
        new Thread() {
            public void run() {
                Bitmap bitmap;
                String name, pic;
                try {
                    JSONObject object = new JSONObject(method());
                    JSONArray array = object.getJSONArray("value");
                    // Posts one message per element of the "value" array. Each message overwrites
                    // the nickname and avatar, so with two entries the second one ends up
                    // displayed.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        name = object1.getString("user_nickname");
                        pic = object1.getString("user_img");
                        // Downloads each avatar on the worker thread before posting, so the
                        // handler only sets views.
                        bitmap = getimage(pic);
                        Personnel b1 = new Personnel();
                        b1.setBitmap(bitmap);
                        b1.setNickname(name);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = b1;
                        handle.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Plain GET with a 5000 ms connect timeout. It returns null on a non-200 status or any
     * exception, and decodeStream can also return null for data it cannot decode.
     */
    public Bitmap getimage(String src) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();// 得到连接对象
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5 * 1000);
            connection.connect();
            if (connection.getResponseCode() == 200) {// 判断请求码是否为200
                InputStream inputStream = connection.getInputStream();// 得到输入流
                bitmap = BitmapFactory.decodeStream(inputStream);// 生成位图
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
