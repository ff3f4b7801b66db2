/*
 * Builds the bookstore home screen: it inflates the layout, starts an image carousel and, during
 * view setup, launches a background request for new books, which returns through handler first and
 * fills three book slots. Tapping the top image sends the trimmed search text to a search request
 * on another thread, and handler seco parses the reply to open either a details screen or a
 * no-results screen. Category taps post Message codes 0 to 7 to the handler given to the
 * constructor, so the host screen decides what each code does. The field list is shared state:
 * first writes it, and hasBooks reads it to decide whether the book slots react to taps.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.activity.DailyRecommendedActivity;
import com.example.activity.HotActivity;
import com.example.activity.ProductDetailsGoodsActivity;
import com.example.activity.SearchNoResultActivity;
import com.example.adapter.FlipperAdapter;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.packageclass.Books;
import com.example.thead.MyGoodsProductThread;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for every tappable view wired in init, so a single
 * onClick switch dispatches by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
	private AdapterViewFlipper viewFlipper;
	private AutoCompleteTextView home_auto_text;
	private MyFactory myFactory = new MyFactory();
	/**
	 * Holds the new-book list delivered by handler first. It stays null until a fetch delivers a
	 * non-null list, and hasBooks uses that null to keep the book slots inert.
	 */
	private ArrayList<Books> list;
	private String book_name;
	/**
	 * Set only by the one-argument constructor and receives the category codes from onClick. With
	 * the no-argument constructor it stays null.
	 */
	private Handler handler;
	/**
	 * Carousel drawables, handed to FlipperAdapter and shown in this order.
	 */
	private int[] pics = { R.drawable.lunbotu1, R.drawable.lunbotu2,
			R.drawable.lunbotu3 };
	private ImageView imageView, home_book_img3,
			home_book_img2, home_book_img1, home_top_image;
	private LinearLayout home_daily_li, home_activity_li;
	private ImageView home_art_imageView, home_story_imageView,
			home_life_imageView, home_children_imageView, home_teach_imageView,
			home_cartoon_imageView, home_history_imageView,
			home_classification_imageView;
	private TextView home_book_text3, home_book_text2, home_book_text1,
			home_book_price_text1, home_book_price_text2,
			home_book_price_text3, home_art_textView, home_story_textView,
			home_life_textView, home_children_textView, home_teach_textView,
			home_cartoon_textView, home_history_textView,
			home_classification_textView;

	/**
	 * Created as a field initializer, so it is bound to the looper of the thread that constructs
	 * the fragment. showBooks therefore runs on that thread, not on the fetch thread.
	 */
	private android.os.Handler first = new android.os.Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				// what == 1 is taken to mean the fetch produced a list, so obj is cast straight to
				// ArrayList<Books> with no type check.
				list = (ArrayList<Books>) msg.obj;
				if (list != null) {
					showBooks(list);
				}
			}
		};

	};
	private android.os.Handler seco = new android.os.Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				if (getActivity() == null) return; // 结果到达时已离开页面
				String result = (String) msg.obj;
				// resolveJson returns an empty string on any parse error or missing key. For
				// example, {"value":{"book_name":"X"}} gives "X" and opens the details screen,
				// while a malformed reply gives "" and opens SearchNoResultActivity.
				book_name = resolveJson(result);
				Intent intent = new Intent(getActivity(), book_name.length() == 0
						? SearchNoResultActivity.class : ProductDetailsGoodsActivity.class);
				// The extra is attached on both branches, so the no-result screen receives the
				// empty name.
				intent.putExtra("bookName", book_name);
				startActivity(intent);
			}
		}

	};
	/**
	 * Passed to FlipperAdapter for taps on carousel images; here it only shows a toast.
	 */
	private View.OnClickListener imageViewListener = new View.OnClickListener() {// 监听图片

		@Override
		public void onClick(View arg0) {

			Toast.makeText(getActivity(), "image", 200).show();// 提示信息
		}
	};

	// 系统重建Fragment时调用；MainActivity会换上带handler的新Fragment
	public HomeFragment() {
	}

	/**
	 * The host passes in the handler that receives the category codes sent from onClick.
	 */
	public HomeFragment(Handler handler) {
		this.handler = handler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.home, container, false);
		init(view);
		return view;

	}

	/**
	 * initDate runs before any view is bound. Its result still cannot reach showBooks early,
	 * because first delivers on the main thread only after this main-thread call has returned.
	 */
	private void init(View view) {
		initDate();
		viewFlipper = (AdapterViewFlipper) view.findViewById(R.id.home_pager);
		viewFlipper.setAdapter(new FlipperAdapter(pics, getActivity(),
				imageViewListener));// 绑定轮播图适配器
		// Starts automatic cycling through the three carousel pictures.
		viewFlipper.startFlipping();// 滚动
		home_art_imageView = (ImageView) view
				.findViewById(R.id.home_art_imageView);
		home_story_imageView = (ImageView) view
				.findViewById(R.id.home_story_imageView);
		home_life_imageView = (ImageView) view
				.findViewById(R.id.home_life_imageView);
		home_children_imageView = (ImageView) view
				.findViewById(R.id.home_children_imageView);
		home_teach_imageView = (ImageView) view
				.findViewById(R.id.home_teach_imageView);
		home_cartoon_imageView = (ImageView) view
				.findViewById(R.id.home_cartoon_imageView);
		home_history_imageView = (ImageView) view
				.findViewById(R.id.home_history_imageView);
		home_classification_imageView = (ImageView) view
				.findViewById(R.id.home_classification_imageView);
		home_auto_text = (AutoCompleteTextView) view
				.findViewById(R.id.home_auto_text);
		home_book_img3 = (ImageView) view.findViewById(R.id.home_book_img3);
		home_book_img2 = (ImageView) view.findViewById(R.id.home_book_img2);
		home_book_img1 = (ImageView) view.findViewById(R.id.home_book_img1);
		home_top_image = (ImageView) view.findViewById(R.id.home_top_image);
		home_daily_li = (LinearLayout) view.findViewById(R.id.home_daily_li);// DailyRecommendedActivity
		home_activity_li = (LinearLayout) view
				.findViewById(R.id.home_activity_li);// HotActivity
		
		home_book_text3 = (TextView) view.findViewById(R.id.home_book_text3);
		home_book_text2 = (TextView) view.findViewById(R.id.home_book_text2);
		home_book_text1 = (TextView) view.findViewById(R.id.home_book_text1);
		home_book_price_text1 = (TextView) view
				.findViewById(R.id.home_book_price_text1);
		home_book_price_text2 = (TextView) view
				.findViewById(R.id.home_book_price_text2);
		home_book_price_text3 = (TextView) view
				.findViewById(R.id.home_book_price_text3);
		home_art_textView = (TextView) view
				.findViewById(R.id.home_art_textView);
		home_story_textView = (TextView) view
				.findViewById(R.id.home_story_textView);
		home_life_textView = (TextView) view
				.findViewById(R.id.home_life_textView);
		home_children_textView = (TextView) view
				.findViewById(R.id.home_children_textView);
		home_teach_textView = (TextView) view
				.findViewById(R.id.home_teach_textView);
		home_cartoon_textView = (TextView) view
				.findViewById(R.id.home_cartoon_textView);
		home_history_textView = (TextView) view
				.findViewById(R.id.home_history_textView);
		home_classification_textView = (TextView) view
				.findViewById(R.id.home_classification_textView);

		// Every view bound above, except the text views and the search box, routes its taps to
		// onClick.
		home_art_imageView.setOnClickListener(this);
		home_story_imageView.setOnClickListener(this);
		home_life_imageView.setOnClickListener(this);
		home_children_imageView.setOnClickListener(this);
		home_teach_imageView.setOnClickListener(this);
		home_cartoon_imageView.setOnClickListener(this);
		home_top_image.setOnClickListener(this);
		home_history_imageView.setOnClickListener(this);
		home_classification_imageView.setOnClickListener(this);
		home_book_img3.setOnClickListener(this);
		home_book_img2.setOnClickListener(this);
		home_book_img1.setOnClickListener(this);
		home_activity_li.setOnClickListener(this);
		home_daily_li.setOnClickListener(this);

	}

	/**
	 * Posts rank=0 to the new-books endpoint on a new thread. MyGoodsProductThread reports back
	 * through first, which showBooks relies on.
	 */
	private void initDate() {
		String url = "http://203.0.113.1:48080/8/androidBook/0608/new_book.php";
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(myFactory.nameValue("rank", "0"));
		MyGoodsProductThread goodsProductThread = new MyGoodsProductThread(
				first, list, url);
		new Thread(goodsProductThread).start();
	}
	/**
	 * Sends the user's search term as book_name on a new thread; MySetNetworksRun delivers the
	 * reply to seco.
	 */
	private void initDate1(String string) {
		String url = "http://203.0.113.1:48080/8/androidBook/0608/search.php";
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(myFactory.nameValue("book_name", string));
		MySetNetworksRun goodsProductThread = new MySetNetworksRun(url, seco,
				list);
		new Thread(goodsProductThread).start();
	}

	/**
	 * Padding changes the list it is given, which is the same object held in the field. For
	 * example, a one-book result gets two empty Books appended, and indices 0 to 2 are then always
	 * valid. Slot 1 shows index 0 and slot 3 shows index 2.
	 */
	private void showBooks(ArrayList<Books> list) {
		while (list.size() < 3) list.add(new Books()); // 新书不足三本时空出余下的位置
		home_book_img3.setImageBitmap(list.get(2).getBit());
		home_book_img2.setImageBitmap(list.get(1).getBit());
		home_book_img1.setImageBitmap(list.get(0).getBit());
		home_book_text3.setText(list.get(2).getBooktitle());
		home_book_text2.setText(list.get(1).getBooktitle());
		home_book_text1.setText(list.get(0).getBooktitle());
		home_book_price_text1.setText(list.get(0).getPrice());
		home_book_price_text2.setText(list.get(1).getPrice());
		home_book_price_text3.setText(list.get(2).getPrice());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_top_image:
			// Trimming means a whitespace-only entry counts as empty and shows the prompt toast.
			String string=home_auto_text.getText().toString().trim();
			if(string.length()!=0){
				initDate1(string);
			}else{
				Toast.makeText(getActivity(), "请输入书名", Toast.LENGTH_SHORT).show();
			}
			break;
		// Only the art category carries a payload (obj "1"); the other seven codes send what
		// alone.
		case R.id.home_art_imageView:
			Message homeArtMessage = new Message();
			homeArtMessage.what = 0;
			homeArtMessage.obj = "1";
			handler.sendMessage(homeArtMessage);
			break;
		case R.id.home_story_imageView:
			Message homeStoryMessage = new Message();
			homeStoryMessage.what = 1;
			handler.sendMessage(homeStoryMessage);
			break;
		case R.id.home_life_imageView:
			Message homelifeMessage = new Message();
			homelifeMessage.what = 2;
			handler.sendMessage(homelifeMessage);
			break;
		case R.id.home_children_imageView:
			Message homechildrem = new Message();
			homechildrem.what = 3;
			handler.sendMessage(homechildrem);
			break;
		case R.id.home_teach_imageView:
			Message hometeach = new Message();
			hometeach.what = 4;
			handler.sendMessage(hometeach);
			break;
		case R.id.home_cartoon_imageView:
			Message homecartoon = new Message();
			homecartoon.what = 5;
			handler.sendMessage(homecartoon);
			break;
		case R.id.home_history_imageView:
			Message homehistory = new Message();
			homehistory.what = 6;
			handler.sendMessage(homehistory);
			break;
		case R.id.home_classification_imageView:
			Message homeclassification = new Message();
			homeclassification.what = 7;
			handler.sendMessage(homeclassification);
			break;
		case R.id.home_book_img1:
			// Opens details only after the new-book list has arrived. The slot's displayed title
			// is used as the lookup name, so padded empty slots pass whatever title the default
			// Books gives.
			boolean result = hasBooks();
			if (result) {
				Intent intent = new Intent(getActivity(),
						ProductDetailsGoodsActivity.class);
				intent.putExtra("bookName", home_book_text1.getText()
						.toString().trim());
				startActivity(intent);
			}
			break;
		case R.id.home_book_img2:
			boolean result1 = hasBooks();
			if (result1) {
				Intent intent1 = new Intent(getActivity(),
						ProductDetailsGoodsActivity.class);
				intent1.putExtra("bookName", home_book_text2.getText()
						.toString().trim());
				startActivity(intent1);
			}
			break;
		case R.id.home_book_img3:
			boolean result2 = hasBooks();
			if (result2) {
				Intent intent2 = new Intent(getActivity(),
						ProductDetailsGoodsActivity.class);
				intent2.putExtra("bookName", home_book_text3.getText()
						.toString().trim());
				startActivity(intent2);
			}
			break;
		case R.id.home_daily_li:// DailyRecommendedActivity
			Intent intent3 = new Intent(getActivity(),
					DailyRecommendedActivity.class);
			startActivity(intent3);
			break;
		case R.id.home_activity_li:// HotActivity
			Intent intent4 = new Intent(getActivity(), HotActivity.class);
			startActivity(intent4);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true once first has stored a non-null list. It does not check the size, because
	 * showBooks pads the list to three entries.
	 */
	private boolean hasBooks() {
		boolean result;
		if (list != null)
			result = true;
		else
			result = false;
		return result;
	}

	/**
	 * Expects an object whose "value" member is an object holding "book_name". Every exception,
	 * including on null or empty input, is caught and the result falls back to "".
	 */
	public String resolveJson(String result) {
		String user_book = "";
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject object = jsonObject.getJSONObject("value");
			user_book = object.getString("book_name");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user_book;
	}
}
