/*
 * Holds a user's avatar and nickname. setBitmap stores the result of MyFactory.toRoundBitmap, so
 * getBitmap returns that result rather than the bitmap passed in.
 */
package LandeTor;

import android.graphics.Bitmap;

import com.example.factory.MyFactory;

//设置用户头像和昵称
public class Personnel {
    private Bitmap bitmap;
    private String nickname;
    private MyFactory myfactory;
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        myfactory = new MyFactory();
        this.bitmap = myfactory.toRoundBitmap(bitmap);
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
