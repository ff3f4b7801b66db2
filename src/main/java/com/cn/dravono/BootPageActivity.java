/*
 * Entry screen that goes straight to MainActivity when the stored sign equals "a", and otherwise
 * shows a two-page image ViewPager. The button appears only on the last page. A tap opens
 * MainActivity if a user name is stored and LoginActivity if not, and both branches finish this
 * activity so Back does not return here.
 */
package com.cn.dravono;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.activity.LoginActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;

import java.util.ArrayList;

/*
 * 指引页，第一次使用时显示
 * */
public class BootPageActivity extends Activity {
    private ViewPager viewpager;
    private Button btn;

    /**
     * Drawables for the guide pages, in display order; their count sets the number of pages and
     * which page shows the button.
     */
    private int[] img = {R.drawable.guidepage
            , R.drawable.welcomepage};
    private ArrayList<View> list;
    private String name;

    private BookstoreSharepreference sharepreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, hence before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        sharepreference = new BookstoreSharepreference(this);
        //判断自动登录
        if (sharepreference.getsign().equals("a")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish runs before any layout is inflated, so findview and init never run in this
            // branch.
            finish();
        } else {
            setContentView(R.layout.activity_boot_page);
            findview();
            init();
        }
    }

    private void findview() {
        viewpager = findViewById(R.id.boot_page_viewpager);
        btn = findViewById(R.id.boot_page_btn);
        // The name is read once here, so the login-or-main choice uses the value stored when the
        // activity was created.
        name = sharepreference.getname();
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (name != null && name.length() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(BootPageActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(BootPageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void init() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        list = new ArrayList<View>();

        for (int i = 0; i < img.length; i++) {
            ImageView view = new ImageView(BootPageActivity.this);
            view.setLayoutParams(params);
            // Each page is a full-size ImageView stretched with FIT_XY and added in the order of
            // img.
            view.setBackgroundResource(img[i]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            list.add(view);
        }

        BootPagerAdapter adapter = new BootPagerAdapter(list);
        viewpager.setAdapter(adapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With two images, the button shows only on page 1 and hides again if the user
                // swipes back to page 0.
                if (i == img.length - 1) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
