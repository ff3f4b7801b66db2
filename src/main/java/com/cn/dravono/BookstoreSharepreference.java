/*
 * Saves and reads a user's name, sign and id in the private "user" preferences file. putdate
 * writes all three at once, and clearData removes every stored key.
 */
package com.cn.dravono;

import android.content.Context;
import android.content.SharedPreferences;

/*实现数据持久*/
public class BookstoreSharepreference {
    private String name;
    private String sign;
    private String user_id;

    private Context context;
    private SharedPreferences preferences;

    public BookstoreSharepreference(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void putdate(String name, String sign, String user_id) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("username", name);
        edit.putString("sign", sign);
        edit.putString("user_id", user_id);
        // commit writes synchronously, so the values are stored by the time putdate returns.
        edit.commit();
    }

    public String getname() {
        return preferences.getString("username", "");
    }

    public String getsign() {
        return preferences.getString("sign", "");
    }

    public int getuser_id() {
        // putdate stores the id as a string
        try {
            // A missing key reads as "0"; "42" gives 42, and non-numeric text falls back to 0.
            return Integer.parseInt(preferences.getString("user_id", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void clearData() {
        preferences.edit().clear().commit();
    }
}
