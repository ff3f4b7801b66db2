/*
 * Asks the server to remove one collected book for a user by POSTing book_name and user_name as
 * UTF-8 form fields to path. Nothing is returned to a caller. The reply body and any failure are
 * only printed.
 */
package LandeTor;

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

public class DeleteColletionRun implements Runnable{
    private String path;
    private String username;
    private String bookname;
    public DeleteColletionRun(String path, String username, String bookname){
        this.bookname=bookname;
        this.path=path;
        this.username=username;
    }
    @Override
    public void run() {
        String result="";
        try{
            HttpClient httpClient= new DefaultHttpClient();
            HttpPost post=new HttpPost(path);
            BasicNameValuePair pair1=new BasicNameValuePair("user_name", username);
            BasicNameValuePair pair2=new BasicNameValuePair("book_name", bookname);
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            // The body lists book_name before user_name.
            params.add(pair2);
            params.add(pair1);
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
            post.setEntity(entity);
            if (params != null){
                HttpEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
                // This UTF-8 entity replaces the one set just above and is the body actually sent.
                post.setEntity(httpEntity);
            }
            HttpResponse response=httpClient.execute(post);
            // A non-200 status leaves result empty, so the final print shows only its label.
            if(response.getStatusLine().getStatusCode()==200){
                result= EntityUtils.toString(response.getEntity(),"UTF-8");
            }else {
                System.out.println("HttpPost方式请求失败");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        System.out.println("删除收藏返回流："+result);
    }
}
