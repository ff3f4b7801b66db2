/*
 * Hosts four comment fragments in a ViewPager, each created with the book name from the launching
 * intent's "book_name" extra. Four text tabs jump to pages 0 to 3, and the first four children of
 * comment_li3 act as underlines. The underline for the current page is disabled, and index
 * remembers which one it is so onPageSelected can re-enable the previous one. The back icon opens
 * ProductDetailsGoodsActivity and finishes.
 */
package com.cn.dravono;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.activity.ProductDetailsGoodsActivity;
import com.example.adapter.MyPagerAdapter;
import com.example.booksstoreshop.R;

import java.util.ArrayList;

public class CommentActivity extends FragmentActivity implements View.OnClickListener{
    private ViewPager comment_viewpager;    //ViewPager
    private ArrayList<Fragment> comment_pager_list; //Fragment
    private ImageView comment_backpic;      //返回图标
    private TextView text1, text2, text3, text4;
    /**
     * Page whose underline is disabled; set to 0 by initunderline and updated in onPageSelected.
     */
    private int index;  //当前选中的页
    /**
     * Underline views, indexed like the pages.
     */
    private View []view;
    private String bookname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //没有标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        init();
    }

    private void init() {
        // Read before initpagerdate, because each fragment copies the name into its arguments when
        // it is constructed.
        bookname = getIntent().getStringExtra("book_name");
        comment_viewpager = findViewById(R.id.comment_pager);   //ViewPager
        comment_pager_list = new ArrayList<Fragment>(); //Fragment
        text1 = findViewById(R.id.comment_li2_1_text1);
        text2 = findViewById(R.id.comment_li2_2_text1);
        text3 = findViewById(R.id.comment_li2_3_text1);
        text4 = findViewById(R.id.comment_li2_4_text1);
        comment_backpic = findViewById(R.id.comment_backpic);
        comment_backpic.setOnClickListener(this);
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        // Also fills view and index, which must exist before the page listener below can fire.
        initpagerdate();

        FragmentManager fm = getSupportFragmentManager();
        MyPagerAdapter adapter = new MyPagerAdapter(fm, comment_pager_list);
        comment_viewpager.setAdapter(adapter);
        comment_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Disables the new underline first, then re-enables the old one. For example,
                // tapping the third tab moves to page 2, disables view[2], enables view[0] and
                // sets index to 2.
                view[i].setEnabled(false);
                view[index].setEnabled(true);
                comment_viewpager.setCurrentItem(i);
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initpagerdate() {
        // The add order fixes the page numbers that onClick and the underline array rely on.
        comment_pager_list.add(new AllCommentsFragment(this, bookname));
        comment_pager_list.add(new PraiseFragment(this, bookname));
        comment_pager_list.add(new InTheCommentsFragment(this, bookname));
        comment_pager_list.add(new BadFragment(this, bookname));
        initunderline();    //初始化评论下边的导航下划线
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_backpic:    //返回
                // The extra key here is "bookName", not the "book_name" this activity reads.
                Intent intent = new Intent(this, ProductDetailsGoodsActivity.class);
                intent.putExtra("bookName", bookname);
                startActivity(intent);
                finish();
                break;
            case R.id.comment_li2_1_text1:      //全部评论
                comment_viewpager.setCurrentItem(0);
                break;
            case R.id.comment_li2_2_text1:      //好评，中评，差评
                comment_viewpager.setCurrentItem(1);
                break;
            case R.id.comment_li2_3_text1:
                comment_viewpager.setCurrentItem(2);
                break;
            case R.id.comment_li2_4_text1:
                comment_viewpager.setCurrentItem(3);
                break;
        }
    }

    private void initunderline() {
        view = new View[4];
        LinearLayout layout = (LinearLayout) findViewById(R.id.comment_li3);
        // Needs at least four children in comment_li3; each is tagged with its page number.
        for (int i = 0; i < 4; i++) {
            view[i] = layout.getChildAt(i);
            view[i].setTag(i);
        }
        index = 0;
        view[index].setEnabled(false);
    }
}
