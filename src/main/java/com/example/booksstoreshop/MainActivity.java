/*
 * Hosts four fragments in a ViewPager and keeps a bottom bar of four image-and-text tabs in step
 * with the visible page. The fragments are built as field initializers, so HomeFragment receives
 * handler2 and ClassificationFragment receives the shared Jump before onCreate runs. Clicking any
 * tab image or label, or swiping, resets all tabs to the unselected look and highlights the chosen
 * one. A message sent through handler2 stores its what value in Jump, moves the pager to page 1
 * and tells the classification fragment to act on it. onCreate must call init before method, since
 * method uses the views and pager that init looks up.
 */
package com.example.booksstoreshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.adapter.MyPagerAdapter;
import com.example.base.AppManager;
import com.example.fragment.ClassificationFragment;
import com.example.fragment.FindFragment;
import com.example.fragment.HomeFragment;
import com.example.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private ImageView homeImg, classificationImg, findImg, myImg; // 按钮图片

	private ViewPager viewPager; // viewPager组件

	private TextView homeView, classificationView, findView, myView; // 文字

	private List<Fragment> list; // Fragment数据集合

	/**
	 * Created with the activity on the main thread, so its messages are handled there; every
	 * message, whatever its what, leads to method2.
	 */
	private Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			method2(msg);
		};
	};
	/**
	 * One object shared by reference with fragment2; method2 writes it before calling
	 * fragment2.jump().
	 */
	private Jump jump = new Jump();
	// 创建4个fragment对象
	private HomeFragment fragment1 = new HomeFragment(handler2);
	private ClassificationFragment fragment2 = new ClassificationFragment(jump);
	private FindFragment fragment3 = new FindFragment();
	private MyFragment fragment4 = new MyFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature just above has to come before setContentView, which the framework
		// requires for window features.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		init(); // 初始化组件

		// Starts on the home page; method may then move to another page named by the launching
		// Intent.
		viewPager.setCurrentItem(0);
		method();
	}

	/*
	 * 初始化所有组件
	 */
	private void init() {
		// 创建图片按钮
		homeImg = (ImageView) findViewById(R.id.homeImg);
		classificationImg = (ImageView) findViewById(R.id.classificationImg);
		findImg = (ImageView) findViewById(R.id.findImg);
		myImg = (ImageView) findViewById(R.id.myImg);

		// 创建viewpager
		viewPager = (ViewPager) findViewById(R.id.main_viewPager);

		// 创建图片下方字体
		homeView = (TextView) findViewById(R.id.homeView);
		classificationView = (TextView) findViewById(R.id.classificationView);
		findView = (TextView) findViewById(R.id.findView);
		myView = (TextView) findViewById(R.id.myView);

		// 创建存放Fragment的集合
		list = new ArrayList<Fragment>();
		// 创建fragment管理器
		FragmentManager manager = getSupportFragmentManager();
		// 系统重建的Fragment没有handler和jump，先移除，由适配器放入新建的
		if (manager.getFragments() != null) {
			// executePendingTransactions applies the removals at once, so they are finished before
			// setAdapter lets the adapter add the new fragments.
			FragmentTransaction transaction = manager.beginTransaction();
			for (Fragment fragment : manager.getFragments()) {
				// getFragments may contain null slots, which are skipped.
				if (fragment != null) transaction.remove(fragment);
			}
			transaction.commit();
			manager.executePendingTransactions();
		}
		// 将4个fragment对象放入集合中
		list.add(fragment1);
		list.add(fragment2);
		list.add(fragment3);
		list.add(fragment4);

		// 创建适配器对象
		MyPagerAdapter adapter = new MyPagerAdapter(manager, list);

		// 让viewPager设置适配器
		viewPager.setAdapter(adapter);

		// 监听事件绑定
		homeImg.setOnClickListener(this);
		classificationImg.setOnClickListener(this);
		findImg.setOnClickListener(this);
		myImg.setOnClickListener(this);

		homeView.setOnClickListener(this);
		classificationView.setOnClickListener(this);
		findView.setOnClickListener(this);
		myView.setOnClickListener(this);

		// 监听viewpager
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// 把所有的图片颜色和文字颜色都恢复初始状态
		homeImg.setImageResource(R.drawable.home_false);
		classificationImg.setImageResource(R.drawable.classification_false);
		findImg.setImageResource(R.drawable.find_false);
		myImg.setImageResource(R.drawable.my_false);

		homeView.setTextColor(getResources().getColor(R.color.color_false));
		classificationView.setTextColor(getResources().getColor(
				R.color.color_false));
		findView.setTextColor(getResources().getColor(R.color.color_false));
		myView.setTextColor(getResources().getColor(R.color.color_false));

		// 根据页面位置切换选中状态
		switch (position) {
		// Cases follow the order the fragments were added in init: 0 home, 1 classification, 2
		// find, 3 my.
		case 0:
			// 修改图片资源
			homeImg.setImageResource(R.drawable.home_true);
			homeView.setTextColor(getResources().getColor(R.color.color_true));
			break;
		case 1:
			classificationImg
					.setImageResource(R.drawable.classification_true);
			classificationView.setTextColor(getResources().getColor(
					R.color.color_true));
			break;
		case 2:
			findImg.setImageResource(R.drawable.find_true);
			findView.setTextColor(getResources().getColor(R.color.color_true));
			break;
		case 3:
			myImg.setImageResource(R.drawable.my_true);
			myView.setTextColor(getResources().getColor(R.color.color_true));
			break;
		// A position outside 0 to 3 leaves every tab unselected.
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// 把所有的图片颜色和文字颜色都恢复初始状态
		homeImg.setImageResource(R.drawable.home_false);
		classificationImg.setImageResource(R.drawable.classification_false);
		findImg.setImageResource(R.drawable.find_false);
		myImg.setImageResource(R.drawable.my_false);

		homeView.setTextColor(getResources().getColor(R.color.color_false));
		classificationView.setTextColor(getResources().getColor(
				R.color.color_false));
		findView.setTextColor(getResources().getColor(R.color.color_false));
		myView.setTextColor(getResources().getColor(R.color.color_false));
		// 切换点击的图标
		int num = 0; // 初始化Fragment的编号
		// A tab's image and label map to the same page; num stays 0 for any other view, which
		// sends the pager to the home page.
		switch (v.getId()) {
		case R.id.homeImg: // 首页图标
			num = 0;
			homeImg.setImageResource(R.drawable.home_true); // 切换图片
			homeView.setTextColor(getResources().getColor(R.color.color_true)); // 切换文字颜色
			break;
		case R.id.homeView:
			num = 0;
			homeImg.setImageResource(R.drawable.home_true); // 切换图片
			homeView.setTextColor(getResources().getColor(R.color.color_true)); // 切换文字颜色
			break;
		case R.id.classificationImg: // 分类图标
			num = 1;
			classificationImg
					.setImageResource(R.drawable.classification_true); // 切换图片
			classificationView.setTextColor(getResources().getColor(
					R.color.color_true)); // 切换文字颜色
			break;
		case R.id.classificationView:
			num = 1;
			classificationImg
					.setImageResource(R.drawable.classification_true); // 切换图片
			classificationView.setTextColor(getResources().getColor(
					R.color.color_true)); // 切换文字颜色
			break;
		case R.id.findImg: // 发现图标
			num = 2;
			findImg.setImageResource(R.drawable.find_true); // 切换图片
			findView.setTextColor(getResources().getColor(R.color.color_true)); // 切换文字颜色
			break;
		case R.id.findView:
			num = 2;
			findImg.setImageResource(R.drawable.find_true); // 切换图片
			findView.setTextColor(getResources().getColor(R.color.color_true)); // 切换文字颜色
			break;
		case R.id.myImg: // 我的图标
			num = 3;
			myImg.setImageResource(R.drawable.my_true); // 切换图片
			myView.setTextColor(getResources().getColor(R.color.color_true)); // 切换文字颜色
			break;
		case R.id.myView:
			num = 3;
			myImg.setImageResource(R.drawable.my_true); // 切换图片
			myView.setTextColor(getResources().getColor(R.color.color_true)); // 切换文字颜色
			break;
		default:
			break;
		}
		// When the page actually changes, ViewPager also calls onPageSelected, which applies the
		// same highlighting for num.
		viewPager.setCurrentItem(num);
	}

	/**
	 * Reads the optional "num" extra, a page index held as a string; for example "3" switches to
	 * page 3, MyFragment. A missing extra leaves page 0, and a non-numeric value makes
	 * Integer.valueOf throw NumberFormatException. The my tab is highlighted first, and
	 * onPageSelected redraws the tabs if setCurrentItem changes the page.
	 */
	public void method() {
		Intent intent = getIntent();
		if (intent.getStringExtra("num") != null) {
			int num = Integer.valueOf(intent.getStringExtra("num"));
			MyFragment fragment = new MyFragment();
			myImg.setImageResource(R.drawable.my_true); // 切换图片
			myView.setTextColor(getResources().getColor(R.color.color_true)); // 切换文字颜色
			// 切换到传入编号对应的Fragment
			viewPager.setCurrentItem(num);
			fragment.setMenuVisibility(true);
		}
	}

	// 更改按钮颜色
	private void methods() {
		// 把所有的图片颜色和文字颜色都恢复初始状态
		homeImg.setImageResource(R.drawable.home_false);
		classificationImg.setImageResource(R.drawable.classification_false);
		findImg.setImageResource(R.drawable.find_false);
		myImg.setImageResource(R.drawable.my_false);

		homeView.setTextColor(getResources().getColor(R.color.color_false));
		classificationView.setTextColor(getResources().getColor(
				R.color.color_false));
		findView.setTextColor(getResources().getColor(R.color.color_false));
		myView.setTextColor(getResources().getColor(R.color.color_false));
	}

	// 转到分类界面
	private void method1() {
		// Called only from method2, which calls methods first so the previous tab loses its
		// highlight before this one is set.
		viewPager.setCurrentItem(1);
		classificationImg.setImageResource(R.drawable.classification_true); // 切换图片
		classificationView.setTextColor(getResources().getColor(
				R.color.color_true)); // 切换文字颜色
	}

	// 处理分类界面和用传来的值进行跳转
	private void method2(Message msg) {
		// 把msg.what进行处理
		jump.setJump(msg.what + "");
		// At this point jump already holds msg.what as text, so what 2 becomes "2". Resetting the
		// tabs, moving to page 1 and only then calling fragment2.jump() lets the fragment read
		// that value.
		methods();
		method1();
		fragment2.jump();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On a back press with repeat count 0, AppManager.AppExit runs first; the key is still
		// passed on to the superclass handler, and that handler's result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			AppManager.getAppManager().AppExit(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
