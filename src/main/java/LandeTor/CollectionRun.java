/*
 * Fetches the signed-in user's collected books from a server and hands them to a Handler. run
 * calls jsoninfor, which calls method to POST the stored user name to path and parses the value
 * array in the JSON reply. It downloads each book's image with bitmapinfor before building a Books
 * entry. The list goes out as message 0, and any failure yields a shorter or empty list instead of
 * an exception.
 */
package LandeTor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.cn.dravono.BookstoreSharepreference;
import com.example.packageclass.Books;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionRun implements Runnable{
    private Handler handler;
    private String path;
    private Context context;
    private BookstoreSharepreference ifo;
    public CollectionRun (Handler handler,Context context,String path){
        this.handler=handler;
        this.path=path;
        // The user name is read from these preferences each time method runs, not at construction.
        ifo=new BookstoreSharepreference(context);
    }

    @Override
    public void run() {
        Message message=new Message();
        message.what=0;
        message.obj=jsoninfor();
        // sendMessage queues the list onto the handler's own thread, so code there can use it
        // while the network work stays on this thread.
        handler.sendMessage(message);
    }

    public String method(){
        String result = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(path);
            BasicNameValuePair Name=new BasicNameValuePair("user_name", ifo.getname());

            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(Name);
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);

            httpPost.setEntity(entity);
            if (params != null){
                // This UTF-8 entity replaces the one set above, so non-ASCII user names reach the
                // server as UTF-8 form data.
                HttpEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
                httpPost.setEntity(httpEntity);
            }

            HttpResponse response = httpClient.execute(httpPost);
            // Only status 200 reads the body; any other status or an exception leaves result
            // empty.
            if (response.getStatusLine().getStatusCode() == 200){
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
            }
            else{
                System.out.println("请求失败！");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        System.out.println("json流的形式："+result);
        return result;

    }

    public  List<Books> jsoninfor(){
        List<Books> books=new ArrayList<>();
        JSONArray jsonArray=null;
        try{
            // An empty result makes this constructor throw, which the catch below turns into an
            // empty list.
            JSONObject object= new JSONObject(method());
           // Expected reply shape: an object whose value key holds an array of objects with
           // shop_name, book_name, book_img and book_price.
           jsonArray=object.getJSONArray("value");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject infor =jsonArray.getJSONObject (i);
                String storename =infor.getString("shop_name");
                String bookname=infor.getString("book_name");
                // Each image is fetched synchronously, one request per book, before the next
                // element is parsed.
                Bitmap img=bitmapinfor(infor.getString("book_img"));
                String bookprice=infor.getString("book_price");
                books.add(new Books(img,bookname,bookprice,null,null,null,storename));
                }
            return books;

            }catch (Exception e){
            e.printStackTrace();
        }

        return  books;


    }
    //连接服务器获取bitmap
    public Bitmap bitmapinfor(String picUrl)
    {
        Bitmap bmp=null;
        try
        {
            URL myurl = new URL(picUrl);
            HttpURLConnection conn=(HttpURLConnection)myurl.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            // Only a 5-second read timeout is set; the connect timeout stays at its default.
            conn.setReadTimeout(5000);

            // getContent already issues the request, and getResponseCode then reads the status of
            // that same connection.
            conn.getContent();
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                InputStream is = conn.getInputStream();
                // decodeStream returns null for bytes it cannot decode, so a non-image reply gives
                // a null Bitmap, as does a non-200 status.
                bmp= BitmapFactory.decodeStream(is);
                conn.disconnect();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
            return bmp;

    }
}
