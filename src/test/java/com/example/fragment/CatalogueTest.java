/*
 * Robolectric tests for the browsing side of the shop: the four bottom tabs of MainActivity and
 * their pager, the home shortcuts and carousel, the category tabs and their grid, sorting in
 * GoodsShow, search, the discovery lists, and pages that only open and close. Most tests first
 * register and log in through TestApp and then build activities directly. Robolectric records a
 * started Intent instead of launching it, so the tests read that Intent with next or nextName and
 * build the target page themselves when its content matters. The helpers assertMarked, grid and
 * assertBigClassShown check the selected state through parallel id arrays whose index is the pager
 * page or the category tab.
 */
package com.example.fragment;

import static com.example.booksstoreshop.TestApp.assertOpensAndCloses;
import static com.example.booksstoreshop.TestApp.click;
import static com.example.booksstoreshop.TestApp.next;
import static com.example.booksstoreshop.TestApp.nextName;
import static com.example.booksstoreshop.TestApp.row;
import static com.example.booksstoreshop.TestApp.tapRow;
import static com.example.booksstoreshop.TestApp.text;
import static com.example.booksstoreshop.TestApp.waitFor;
import static com.example.booksstoreshop.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.activity.CustomerActivity;
import com.example.activity.DailyRecommendedActivity;
import com.example.activity.GoodsShow;
import com.example.activity.HotActivity;
import com.example.activity.HotBooksActivity;
import com.example.activity.ImmediatelyCommentActivity;
import com.example.activity.NewBooksActivity;
import com.example.activity.ProductDetailsActivity;
import com.example.activity.ProductDetailsGoodsActivity;
import com.example.activity.RecommendEditorActivity;
import com.example.activity.SearchNoResultActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.booksstoreshop.TestApp;
import com.cn.dravono.CommentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.example.adapter.MyBookListAdapter;
import com.example.shoppingcart.CartGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	/**
	 * IMAGES, LABELS, TRUE and FALSE are parallel arrays indexed by pager page 0 to 3, so every
	 * array must keep the same tab order. IMAGES and LABELS hold the clickable icon and text of
	 * each tab.
	 */
	private static final int[] IMAGES = {R.id.homeImg, R.id.classificationImg, R.id.findImg, R.id.myImg};
	private static final int[] LABELS = {R.id.homeView, R.id.classificationView, R.id.findView, R.id.myView};
	/**
	 * Drawable shown on a tab's icon when its page is selected; FALSE holds the drawable for the
	 * unselected state at the same index.
	 */
	private static final int[] TRUE = {R.drawable.home_true, R.drawable.classification_true, R.drawable.find_true, R.drawable.my_true};
	private static final int[] FALSE = {R.drawable.home_false, R.drawable.classification_false, R.drawable.find_false, R.drawable.my_false};
	/**
	 * Twelve category tabs on the classification page; the index of a tab here is also its index
	 * in ARRAYS.
	 */
	private static final int[] BIG_TABS = {R.id.class_literature_text, R.id.class_history_text, R.id.class_military_text,
			R.id.class_story_text, R.id.class_codex_text, R.id.class_tourism_text, R.id.class_baby_text,
			R.id.class_philosophy_text, R.id.class_commerce_text, R.id.class_science_text, R.id.class_dotor_text,
			R.id.class_more_text};
	/**
	 * The string-array that should fill the grid when the BIG_TABS entry at the same index is
	 * selected; index 11 is the last tab.
	 */
	private static final int[] ARRAYS = {R.array.literatureandart, R.array.culturalhistory,
			R.array.politicalandmilitaryaffairs, R.array.novel, R.array.economiclaw, R.array.touristgeography,
			R.array.maternalandinfant, R.array.religiousphilosophy, R.array.businessadministration,
			R.array.scienceandtechnology, R.array.medicalcare, R.array.more};

	/**
	 * Logs in before the activity is built, then runs it through create, start and resume with
	 * setupActivity.
	 */
	private static MainActivity main() {
		TestApp.registerAndLogin();
		return Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Passes only when the pager shows the given page and exactly that tab uses its TRUE drawable
	 * and the color_true text color, while the other three use FALSE and color_false. For page 2,
	 * icons 0, 1 and 3 must come from FALSE.
	 */
	private static void assertMarked(MainActivity main, int page) {
		assertEquals(page, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
		for (int i = 0; i < 4; i++) {
			ImageView image = main.findViewById(IMAGES[i]);
			// The drawable id is read from the Robolectric shadow, because a Drawable does not
			// expose the resource it was loaded from.
			assertEquals(i == page ? TRUE[i] : FALSE[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			int color = main.getResources().getColor(i == page ? R.color.color_true : R.color.color_false);
			assertEquals(color, ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor());
		}
	}

	/**
	 * Renders every grid cell through the adapter and collects the text of its
	 * classification_textView, so the result can be compared with a string-array.
	 */
	private static List<String> grid(Activity main) {
		GridView grid = main.findViewById(R.id.grid_view);
		List<String> cells = new ArrayList<>();
		// The adapter is checked on each pass, so a grid with no adapter yet gives an empty list
		// instead of throwing, and waitFor can poll this before the grid is filled.
		for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
			cells.add(text(grid.getAdapter().getView(i, null, grid), R.id.classification_textView));
		}
		return cells;
	}

	/**
	 * Waits until the grid holds exactly the string-array for tab big. It then requires a white
	 * background on that tab and green on the other eleven.
	 */
	private static void assertBigClassShown(MainActivity main, int big) {
		List<String> expected = Arrays.asList(main.getResources().getStringArray(ARRAYS[big]));
		waitFor(() -> grid(main).equals(expected));
		for (int i = 0; i < BIG_TABS.length; i++) {
			TextView tab = main.findViewById(BIG_TABS[i]);
			int background = main.getResources().getColor(i == big ? R.color.white : R.color.green);
			// The cast assumes every tab background is a ColorDrawable; any other background fails
			// here with a ClassCastException.
			assertEquals(background, ((ColorDrawable) tab.getBackground()).getColor());
		}
	}

	/**
	 * Checks that tabs are marked correctly whether a page is reached by icon, by label, by
	 * swiping or by the num extra at start-up.
	 */
	@Test
	public void bottomTabsAndSwipesMarkTheirPage() {
		MainActivity main = main();
		assertMarked(main, 0);
		// Each pass clicks the icon of page p and then the label of page p+1 mod 4. With the order
		// 2, 1, 3, 0 the icons are clicked in the order 2, 1, 3, 0 and the labels in the order 3,
		// 2, 0, 1, so every icon and every label is used once.
		for (int page : new int[] {2, 1, 3, 0}) {
			click(main, IMAGES[page]);
			assertMarked(main, page);
			click(main, LABELS[(page + 1) % 4]);
			assertMarked(main, (page + 1) % 4);
		}
		((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(2);
		assertMarked(main, 2);
		for (String num : new String[] {"1", "3"}) {
			// A MainActivity started with num "1" or "3" must open on that page with its tab
			// marked.
			MainActivity opened = Robolectric.buildActivity(MainActivity.class,
					new Intent().putExtra("num", num)).setup().get();
			assertMarked(opened, Integer.parseInt(num));
		}
	}

	@Test
	public void homeShortcutsOpenTheirClassAndTheCarouselFlips() {
		TestApp.registerAndLogin();
		// The activity is recreated once before use, so the shortcuts are checked on an activity
		// that was rebuilt after its first setup.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		int[] pictures = {R.id.home_art_imageView, R.id.home_story_imageView, R.id.home_life_imageView,
				R.id.home_children_imageView, R.id.home_teach_imageView, R.id.home_cartoon_imageView,
				R.id.home_history_imageView, R.id.home_classification_imageView};
		// Category tab opened by each shortcut at the same index in pictures; the last shortcut
		// opens tab 11 rather than tab 7.
		int[] classes = {0, 1, 2, 3, 4, 5, 6, 11};
		for (int i = 0; i < pictures.length; i++) {
			// A shortcut moves the pager to page 1, so each pass returns to the home page before
			// clicking the next picture.
			click(main, R.id.homeImg);
			click(main, pictures[i]);
			waitFor(() -> ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem() == 1);
			assertMarked(main, 1);
			assertBigClassShown(main, classes[i]);
		}
		AdapterViewFlipper flipper = main.findViewById(R.id.home_pager);
		assertTrue(flipper.isFlipping());
		// The carousel has three items; showNext moves from child 0 to child 1, and a click on
		// that child's first view raises the image toast.
		assertEquals(3, flipper.getAdapter().getCount());
		flipper.showNext();
		assertEquals(1, flipper.getDisplayedChild());
		((ViewGroup) flipper.getCurrentView()).getChildAt(0).performClick();
		assertEquals("image", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void classTabsFillTheGridAndACellOpensItsBooks() {
		MainActivity main = main();
		click(main, R.id.classificationView);
		// Tabs are visited from last to first, so the first click already changes the selection
		// and the loop ends on tab 0.
		for (int i = BIG_TABS.length - 1; i >= 0; i--) {
			click(main, BIG_TABS[i]);
			assertBigClassShown(main, i);
		}
		GridView grid = main.findViewById(R.id.grid_view);
		// The grid now shows tab 0's array, so clicking position 1 must send that array's second
		// entry as top_name to GoodsShow.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Intent intent = next(main);
		assertEquals(GoodsShow.class.getName(), intent.getComponent().getClassName());
		assertEquals("诗歌", intent.getStringExtra("top_name"));
	}

	@Test
	public void goodsShowListsAndSortsAClass() {
		TestApp.registerAndLogin();
		// GoodsShow lists the books of the category named in top_name.
		GoodsShow show = Robolectric.buildActivity(GoodsShow.class,
				new Intent().putExtra("top_name", "文学")).setup().get();
		ListView list = show.findViewById(R.id.literature_listview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("文学", text(show, R.id.goodsShow_top_textView));
		// Each entry is {sort tab index, expected first title, expected second title}. Tab 1 and
		// tab 2 must put the same two books in opposite orders.
		String[][] orders = {{"1", "红楼梦", "围城"}, {"2", "围城", "红楼梦"}};
		int[] tabs = {R.id.literature_text1, R.id.literature_text2, R.id.literature_text3, R.id.literature_text4};
		for (String[] order : orders) {
			int tab = tabs[Integer.parseInt(order[0])];
			// A sort tab installs a new adapter, so the test waits for the adapter reference to
			// change before reading rows.
			Object before = list.getAdapter();
			click(show, tab);
			waitFor(() -> list.getAdapter() != before);
			assertEquals(order[1], text(row(list, 0), R.id.books_title_text));
			assertEquals(order[2], text(row(list, 1), R.id.books_title_text));
			for (int t : tabs) {
				// Only the clicked sort tab uses color_true; the other three use black1.
				int color = show.getResources().getColor(t == tab ? R.color.color_true : R.color.black1);
				assertEquals(color, ((TextView) show.findViewById(t)).getCurrentTextColor());
			}
		}
		// After the loop the tab 2 order is in place, and its first row's author, price and cover
		// are checked.
		assertEquals("钱钟书", text(row(list, 0), R.id.class_book_name_text));
		assertEquals("52.0", text(row(list, 0), R.id.book_price_text));
		ImageView cover = row(list, 0).findViewById(R.id.books_book_img);
		assertNotNull(((BitmapDrawable) cover.getDrawable()).getBitmap());
		// The second row's title goes to ProductDetailsGoodsActivity as bookName.
		tapRow(list, 1);
		Intent intent = next(show);
		assertEquals(ProductDetailsGoodsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("红楼梦", intent.getStringExtra("bookName"));

		// A category with no books shows the no-data toast instead of a list.
		Robolectric.buildActivity(GoodsShow.class, new Intent().putExtra("top_name", "杂志")).setup();
		waitForToast("此分类还未上传数据，敬请期待!");
	}

	/**
	 * Types a title into the given box, clicks the search button and returns the Intent that the
	 * search started.
	 */
	private static Intent search(MainActivity main, int box, int button, String title) {
		((TextView) main.findViewById(box)).setText(title);
		// Earlier Intents are cleared first, so an Intent left by a previous click cannot be taken
		// as this search's result.
		shadowOf(main.getApplication()).clearNextStartedActivities();
		click(main, button);
		// The search does not start the next page at once, so the test waits until an Intent is
		// pending.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		return next(main);
	}

	@Test
	public void searchFindsABookOrSaysThereIsNone() {
		MainActivity main = main();
		Intent found = search(main, R.id.home_auto_text, R.id.home_top_image, "三体");
		assertEquals(ProductDetailsGoodsActivity.class.getName(), found.getComponent().getClassName());
		assertEquals("三体", found.getStringExtra("bookName"));
		Intent none = search(main, R.id.home_auto_text, R.id.home_top_image, "不存在的书");
		assertEquals(SearchNoResultActivity.class.getName(), none.getComponent().getClassName());
		((TextView) main.findViewById(R.id.home_auto_text)).setText(" ");
		click(main, R.id.home_top_image);
		assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());

		click(main, R.id.classificationImg);
		found = search(main, R.id.class_search_text, R.id.class_search_img, "红楼梦");
		assertEquals("红楼梦", found.getStringExtra("bookName"));
		none = search(main, R.id.class_search_text, R.id.class_search_img, "不存在的书");
		assertEquals(SearchNoResultActivity.class.getName(), none.getComponent().getClassName());
		((TextView) main.findViewById(R.id.class_search_text)).setText("");
		click(main, R.id.class_search_img);
		TestApp.pause();
		assertNull(next(main));

		SearchNoResultActivity noResult = Robolectric.setupActivity(SearchNoResultActivity.class);
		click(noResult, R.id.search_noresult_button);
		assertEquals(MainActivity.class.getName(), nextName(noResult));
		noResult = Robolectric.setupActivity(SearchNoResultActivity.class);
		click(noResult, R.id.search_noresult_top_img1);
		assertTrue(noResult.isFinishing());

		// Both searches are started and the activity is destroyed before their results arrive; no
		// page may be started afterward.
		ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
		((TextView) left.get().findViewById(R.id.home_auto_text)).setText("三体");
		((TextView) left.get().findViewById(R.id.class_search_text)).setText("红楼梦");
		click(left.get(), R.id.home_top_image);
		click(left.get(), R.id.class_search_img);
		left.pause().stop().destroy();
		TestApp.pause();
		assertNull(next(left.get()));
	}

	@Test
	public void myBookListAdapterDrawsEachRow() {
		CartGoods goods = new CartGoods();
		goods.setBookname("三体");
		goods.setBookauto("刘慈欣");
		goods.setBookprice("23.0");
		// One CartGoods item gives one row; getView is called with no convertView and no parent.
		MyBookListAdapter adapter = new MyBookListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(goods));
		assertEquals(1, adapter.getCount());
		View row = adapter.getView(0, null, null);
		assertEquals("三体", text(row, R.id.books_title_text));
		assertEquals("刘慈欣", text(row, R.id.hotbook_name_text));
		assertEquals("23.0", text(row, R.id.hotbook_price_text));
	}

	@Test
	public void discoveryPagesListNewestAndBestSelling() {
		MainActivity main = main();
		click(main, R.id.findImg);
		click(main, R.id.find_newbooks);
		assertEquals(NewBooksActivity.class.getName(), nextName(main));
		// Clicking find_newbooks only records an Intent, so the new-books page is built separately
		// to inspect its list.
		NewBooksActivity newBooks = Robolectric.setupActivity(NewBooksActivity.class);
		ListView list = newBooks.findViewById(R.id.newbooks_listview);
		waitFor(() -> list.getAdapter() != null);
		// The list holds at most five books; tapping row 0 must pass that row's title as bookName.
		assertTrue(list.getAdapter().getCount() <= 5);
		String newest = text(row(list, 0), R.id.newbooks_book_title_text);
		tapRow(list, 0);
		assertEquals(newest, next(newBooks).getStringExtra("bookName"));

		click(main, R.id.find_hotbooks);
		assertEquals(HotBooksActivity.class.getName(), nextName(main));
		HotBooksActivity hot = Robolectric.setupActivity(HotBooksActivity.class);
		ListView hotList = hot.findViewById(R.id.hotbook_listview);
		waitFor(() -> hotList.getAdapter() != null);
		// The best-selling list is also limited to five rows, and a tap passes the first row's
		// title on the same way.
		assertTrue(hotList.getAdapter().getCount() <= 5);
		String first = text(row(hotList, 0), R.id.hotbooks_title_text);
		tapRow(hotList, 0);
		assertEquals(first, next(hot).getStringExtra("bookName"));
		click(hot, R.id.hotbooks_top_img1);
		assertTrue(hot.isFinishing());
	}

	@Test
	public void recommendationPagesOpenAndClose() {
		MainActivity main = main();
		// Arguments are the start activity, the view that opens the page, the expected page class
		// and that page's close button.
		assertOpensAndCloses(main, R.id.home_daily_li, DailyRecommendedActivity.class, R.id.dailyrecommend_top_img1);
		assertOpensAndCloses(main, R.id.home_activity_li, HotActivity.class, R.id.hot_top_img1);
		// The discovery rows live on page 2, so that tab is selected first.
		click(main, R.id.findImg);
		assertOpensAndCloses(main, R.id.find_day, DailyRecommendedActivity.class, R.id.dailyrecommend_top_img1);
		assertOpensAndCloses(main, R.id.find_editor, RecommendEditorActivity.class, R.id.recomment_editor_top_img1);
		assertOpensAndCloses(main, R.id.find_acti, HotActivity.class, R.id.hot_top_img1);
		click(main, R.id.find_newbooks);
		NewBooksActivity newBooks = Robolectric.setupActivity(NewBooksActivity.class);
		click(newBooks, R.id.newbooks_top_img1);
		assertTrue(newBooks.isFinishing());
	}

	@Test
	public void backKeyOnMainClosesTheOpenPages() {
		MainActivity main = main();
		HotActivity other = Robolectric.setupActivity(HotActivity.class);
		// The back key on MainActivity must finish the other open activity as well as MainActivity
		// itself.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
		assertTrue(main.isFinishing());
	}

	@Test
	public void pagesNoScreenOpensStartAndClose() {
		// These pages are built without logging in; each close button must finish its page, and
		// the comment page's button must start CommentActivity.
		CustomerActivity customer = Robolectric.setupActivity(CustomerActivity.class);
		click(customer, R.id.customer_top_img1);
		assertTrue(customer.isFinishing());
		ImmediatelyCommentActivity comment = Robolectric.setupActivity(ImmediatelyCommentActivity.class);
		click(comment, R.id.check_comment_btn);
		assertEquals(CommentActivity.class.getName(), nextName(comment));
		comment = Robolectric.setupActivity(ImmediatelyCommentActivity.class);
		click(comment, R.id.comment_top_img1);
		assertTrue(comment.isFinishing());
		ProductDetailsActivity details = Robolectric.setupActivity(ProductDetailsActivity.class);
		click(details, R.id.product_details_top_img1);
		assertTrue(details.isFinishing());
	}
}
