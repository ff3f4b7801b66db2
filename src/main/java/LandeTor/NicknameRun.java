/*
 * Sends a nickname change to the server and returns the server's result code through a Handler.
 * Callers set the user name, nickname and path with the setters before running it. run calls
 * nameinfor, which calls method1 to POST user_name and user_nickname as UTF-8 form fields to
 * uppath. It then reads value.Code from the JSON reply and sends it as message 1.
 */
package LandeTor;

import android.os.Handler;
import android.os.Message;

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
import org.json.JSONObject;

public class NicknameRun implements Runnable {
    private Handler handler;
    private String username;
    private String uppath;
    private String nickname;

    /**
     * Only the handler is fixed here; the other fields stay null until their setters run.
     */
    public NicknameRun(Handler handler) {
        this.handler = handler;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setusername(String username) {
        this.username = username;
    }

    /**
     * The request is built from whatever uppath holds when run executes.
     */
    public void setPath1(String uppath) {
        this.uppath = uppath;
    }


    @Override
    public void run() {
        // Failures inside nameinfor are caught there, so a message with an empty code is still
        // sent.
        try {
            Message messg = new Message();
            messg.what = 1;
            messg.obj = nameinfor();
            handler.sendMessage(messg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String method1() {
        String result = "";

        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(uppath);

            BasicNameValuePair pair1 = new BasicNameValuePair("user_name", username);
            BasicNameValuePair pair2 = new BasicNameValuePair("user_nickname", nickname);
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(pair1);
            params.add(pair2);

            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
            httpPost.setEntity(entity);
            if (params != null) {
                HttpEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
                // This entity replaces the one set above, so the body sent is UTF-8 encoded.
                httpPost.setEntity(httpEntity);
            }

            HttpResponse httpResp = httpClient.execute(httpPost);
            // Any status other than 200 leaves result empty, which nameinfor then fails to parse.
            if (httpResp.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
            } else {
                System.out.println("HttpPost方式请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(result);
        return result;
    }

    public String nameinfor() {
        String code = "";
        JSONObject jsonObject = null;

        try {
            // An empty body from method1 makes this throw, and code stays empty.
            jsonObject = new JSONObject(method1());
            // Expects a reply like {"value":{"Code":...}}; getString also turns a numeric Code
            // into its text form.
            code = jsonObject.getJSONObject("value").getString("Code");
            System.out.println("返回参数：" + code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
}
