/*
 * Shows the user's orders on four swipeable pages (all, awaiting payment, awaiting receipt,
 * awaiting review), with a row of tab titles above and a row of underline views below. The same
 * index i ties fragment i in the pager to title child i and underline child i. Tapping a title
 * sets the pager's page. Each page change then disables the new page's underline and re-enables
 * the previous one, which is tracked in index.
 */
package com.example.clover_project;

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

import com.example.adapter.MyPagerAdapter;
import com.example.booksstoreshop.R;
import com.order.fragment.Fragemnt_PendingPayment;
import com.order.fragment.Fragemnt_ReceiptOfGoods;
import com.order.fragment.Fragment_All;
import com.order.fragment.Fragment_ToBeEvaluated;

import java.util.ArrayList;

//该Activity用于显示我的订单界面
public class MyOrderActivity extends FragmentActivity implements View.OnClickListener {
	private ViewPager viewpager;
	/**
	 * Page whose underline is currently disabled; it starts at 0 to match the pager's first page.
	 */
	private int index = 0;
	private ArrayList<Fragment> list;
	private TextView title[];// 标题文本
	private View view[]; //对应标题下面的横线
	private ImageView myorder_backpic;//返回键
//	onCreate() ,界面的初始化入口，包括控件的初始化
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/* 隐藏标题，需在setContentView前面调用 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorder_index);
		// Runs after setContentView because init looks up views in the myorder_index layout.
		init();

	}
/**
 * 实例化四个Fragment及ViewPager,然后为ViewPager设置适配器和监听器
 */
	private void init() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		list = new ArrayList<Fragment>();
		// Fragment order sets page numbers 0 to 3, so it must match the order of the children in
		// myorder_li2 and myorder_li3.
		list.add(new Fragment_All(MyOrderActivity.this));
		list.add(new Fragemnt_PendingPayment(MyOrderActivity.this));
		list.add(new Fragemnt_ReceiptOfGoods(MyOrderActivity.this));
		list.add(new Fragment_ToBeEvaluated(MyOrderActivity.this));

		// 为其设置对应的点击事件,使得滑动地时候，底部的线条随着页面变化而移动
		inittextview();
		// Both initializers loop to list.size(), so they must run after the fragments are added;
		// the title and view arrays have exactly four slots.
		initview();

		myorder_backpic = (ImageView) findViewById(R.id.myorder_backpic);
		myorder_backpic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes this screen and returns to whatever started it.
				finish();
			}
		});
		
		
		FragmentManager fm = getSupportFragmentManager();

		MyPagerAdapter adapter = new MyPagerAdapter(fm, list);
		viewpager.setAdapter(adapter);

		/**
		 * 监听事件，当滑动一个pager的时候，使得对应下面的横线滑动到相应地位置
		 */
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// 当前页的横线置为不可用，上一页的横线恢复可用
				view[position].setEnabled(false);
				view[index].setEnabled(true);
				// Example: swiping from page 0 to page 2 disables view[2], enables view[0], and
				// then sets index to 2 for the next change.
				index = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

		});
	}
	/*
	 * 标题对应的点击事件的处理
	 */
	@Override
	public void onClick(View v) {
		// Only the title TextViews register this listener, so the id always belongs to one of
		// them, and its tag is the page index set in inittextview. setCurrentItem then triggers
		// onPageSelected, which moves the underline.
		int id = v.getId();
		TextView view = (TextView) findViewById(id);
		viewpager.setCurrentItem((Integer) view.getTag());
	}
	/*
	 * 初始化标题
	 */
	private void inittextview() {
		title = new TextView[4];
		for (int i = 0; i < list.size(); i++) {
			LinearLayout linearlayout = (LinearLayout) findViewById(R.id.myorder_li2);
			// Child i of the title row becomes the title for page i, and its tag stores i so
			// onClick can find the page.
			title[i] = (TextView) linearlayout.getChildAt(i);
			title[i].setOnClickListener(this);
			title[i].setTag(i);
		}
	}
	/*
	 * 初始化View对象用的方法,将当前页对应的横线置为false
	 */
	private void initview() {
		view = new View[4];
		for (int i = 0; i < list.size(); i++) {
			LinearLayout linearlayout = (LinearLayout) findViewById(R.id.myorder_li3);
			view[i] = linearlayout.getChildAt(i);
			view[i].setTag(i);
		}
		// The page listener is added only later and reports changes, not the starting page, so
		// page 0's underline is marked here.
		view[index].setEnabled(false);
	}
}
