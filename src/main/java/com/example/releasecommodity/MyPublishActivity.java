/*
 * Hosts two pages in a ViewPager with two text tabs above them: the published-books fragment at
 * index 0 and the off-shelf fragment at index 1. Tapping a tab moves the pager, and pager
 * scrolling updates which tab shows as selected. The back image closes the screen, and the button
 * opens PublishNewProductsActivity and closes this one.
 */
package com.example.releasecommodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.adapter.MyPagerAdapter;
import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends FragmentActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{
	private ArrayList<Books> list;
	private MyPublishFragment fragment1;
	private MyOffShelfFragment fragment2;
	private ViewPager publishviewpager;
	private ImageView back_personnalData;
	private Button btn;
	private TextView textview1,textview2;
	
	
	/**
	 * Both fragments are built before onCreate and given this activity as context. init adds them
	 * to the pager in this order, which fixes their page indices.
	 */
	public MyPublishActivity() {
		fragment1 = new MyPublishFragment(this);
		fragment2 = new MyOffShelfFragment(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉应用名称
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mypublish);
		init();//初始化
		// The page-change listener is added only after setCurrentItem(0), so nothing else marks
		// the first tab selected at start.
		textview1.setSelected(true);//系统自带的属性selected
	}

	public void init(){
		publishviewpager=(ViewPager) findViewById(R.id.publish_viewpager);
		back_personnalData=(ImageView) findViewById(R.id.back_personnalData);
		textview1=(TextView) findViewById(R.id.text_sold);
		textview2=(TextView) findViewById(R.id.test_soldout);
		btn=(Button) findViewById(R.id.goto_publishnewproducts);
		
		List<Fragment> listfragment=new ArrayList<Fragment>();
		FragmentManager fragmentmanager=getSupportFragmentManager();
		listfragment.add(fragment1);
		listfragment.add(fragment2);
		MyPagerAdapter myPagerAdapter=new MyPagerAdapter(fragmentmanager, listfragment);
		publishviewpager.setAdapter(myPagerAdapter);
		publishviewpager.setCurrentItem(0);
		back_personnalData.setOnClickListener(this);
		publishviewpager.addOnPageChangeListener(this);
		btn.setOnClickListener(this);
		textview1.setOnClickListener(this);
		textview2.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_personnalData:
			finish();
			break;
		case R.id.text_sold:
			publishviewpager.setCurrentItem(0);
			break;
		case R.id.test_soldout:
			publishviewpager.setCurrentItem(1);
		break;
		case R.id.goto_publishnewproducts:
			Intent intent=new Intent(MyPublishActivity.this,PublishNewProductsActivity.class);
			startActivity(intent);
			finish();
		default:
			break;
		}
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	
	}
	@Override
	public void onPageScrollStateChanged(int position) {
		// The parameter is a scroll state, not a page. 2 is ViewPager.SCROLL_STATE_SETTLING, so
		// the tabs are updated from getCurrentItem as the pager begins settling.
		if(position==2){
			switch (publishviewpager.getCurrentItem()) {
			case 0:
				textview1.setSelected(true);
				textview2.setSelected(false);
				
				break;
			case 1:
				textview1.setSelected(false);
				textview2.setSelected(true);
				break;	
			default:
				break;
			}
		}
	}
	@Override
	public void onPageSelected(int position) {
	}
}
