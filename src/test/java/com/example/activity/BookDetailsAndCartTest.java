/*
 * Robolectric tests for book details, favourites, browsing history and the shopping cart, each run
 * as a user from TestApp.registerAndLogin. Tests poll with waitFor or waitForToast before
 * asserting on results that arrive later. They reopen activities after TestApp.pause to check that
 * changes were stored. Titles, prices and authors are fixed catalogue values. BrowseSqlOperaton is
 * read directly to inspect the local history.
 */
package com.example.activity;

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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.booksstoreshop.TestApp;
import com.example.clover_project.MyOrderActivity;
import com.example.shoppingcart.ShoppingCartActivity;

import LandeTor.BrowseSqlOperaton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookDetailsAndCartTest {

	/** Opens a book's details page and waits for it to load. */
	public static ProductDetailsGoodsActivity details(String book) {
		// The book name goes in the bookName extra. The page counts as loaded once its title view
		// shows that name.
		ProductDetailsGoodsActivity page = Robolectric.buildActivity(ProductDetailsGoodsActivity.class,
				new Intent().putExtra("bookName", book)).setup().get();
		waitFor(() -> book.equals(text(page, R.id.product_details_title_text)));
		return page;
	}

	private static void tapAndWait(Activity page, int id, String toast) {
		// Toasts are reset first so that an older identical message cannot satisfy the wait.
		ShadowToast.reset();
		click(page, id);
		waitForToast(toast);
	}

	/**
	 * Shared check that an empty-list shortcut leads to MainActivity with num "1".
	 */
	private static void assertOpensClassification(Intent intent) {
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("num"));
	}

	@Test
	public void detailsShowTheBookAndRecordTheVisit() {
		String user = TestApp.registerAndLogin();
		// Opening the page also records the visit, which is checked through BrowseSqlOperaton
		// below.
		ProductDetailsGoodsActivity page = details("三体");
		assertEquals("23.0", text(page, R.id.product_details_price_text));
		assertEquals("科幻", text(page, R.id.product_details_cls_text));
		assertEquals("刘慈欣", text(page, R.id.product_details_name_text));
		// The editor field is shown with a prefix before the text.
		assertEquals("编辑推荐：三体", text(page, R.id.product_details_editor_text));
		assertEquals("三体的内容简介", text(page, R.id.product_details_info_text));
		assertEquals("四叶草书店", text(page, R.id.product_details_storename_text));
		ImageView cover = page.findViewById(R.id.product_details_books_img);
		assertNotNull(((BitmapDrawable) cover.getDrawable()).getBitmap());
		// The only visit so far must be the first history entry for this user.
		assertEquals("三体", new BrowseSqlOperaton(page).getData(user).get(0).getBooktitle());
		click(page, R.id.product_details_top_img1);
		assertTrue(page.isFinishing());
	}

	@Test
	public void collectListEditAndDelete() {
		TestApp.registerAndLogin();
		MyCollectActivity empty = Robolectric.setupActivity(MyCollectActivity.class);
		// With no favourites the empty panel shows, and its button leads to the classification
		// tab.
		waitFor(() -> empty.findViewById(R.id.emptybook_li).getVisibility() == View.VISIBLE);
		click(empty, R.id.goto_book);
		assertOpensClassification(next(empty));

		ProductDetailsGoodsActivity page = details("红楼梦");
		// A second tap on the same book is expected to fail, so it is still stored once.
		tapAndWait(page, R.id.product_details_shoucang_img, "操作成功");
		tapAndWait(page, R.id.product_details_shoucang_img, "操作失败");
		tapAndWait(details("围城"), R.id.product_details_shoucang_img, "操作成功");

		MyCollectActivity collect = Robolectric.setupActivity(MyCollectActivity.class);
		ListView list = collect.findViewById(R.id.list_collect);
		waitFor(() -> list.getAdapter() != null);
		// Two books were collected, first 红楼梦 and then 围城, and the rows follow that order.
		assertEquals(2, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("红楼梦", text(first, R.id.book_name));
		assertEquals("四叶草书店", text(first, R.id.store_name));
		// Favourite rows show the price with a currency sign, unlike the details page.
		assertEquals("￥45.5", text(first, R.id.book_price));
		assertNotNull(((BitmapDrawable) ((ImageView) first.findViewById(R.id.book_pic)).getDrawable()).getBitmap());
		// Selection boxes stay hidden until edit mode.
		assertEquals(View.INVISIBLE, first.findViewById(R.id.choose_book).getVisibility());
		// Tapping row 1 opens the details for that row's book.
		tapRow(list, 1);
		assertEquals("围城", next(collect).getStringExtra("bookName"));
		ShadowToast.reset();
		// Each row has its own add-to-cart button.
		first.findViewById(R.id.putinto_shoppingcart).performClick();
		waitForToast("操作成功");

		// Edit mode shows the bottom bar and the row checkboxes; cancel hides both again.
		click(collect, R.id.bianji);
		assertEquals(View.VISIBLE, collect.findViewById(R.id.relative).getVisibility());
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.choose_book).getVisibility());
		click(collect, R.id.collect_cancle);
		assertEquals(View.INVISIBLE, collect.findViewById(R.id.relative).getVisibility());
		assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.choose_book).getVisibility());
		click(collect, R.id.bianji);
		// Ticking the first row and deleting removes it from the list at once.
		row(list, 0).findViewById(R.id.choose_book).performClick();
		click(collect, R.id.collect_delete);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("围城", text(row(list, 0), R.id.book_name));
		// After a pause, a new page reloads the list, which shows that the deletion was stored.
		TestApp.pause();
		MyCollectActivity again = Robolectric.setupActivity(MyCollectActivity.class);
		ListView reopened = again.findViewById(R.id.list_collect);
		waitFor(() -> reopened.getAdapter() != null);
		assertEquals(1, reopened.getAdapter().getCount());
		assertEquals("围城", text(row(reopened, 0), R.id.book_name));
		click(again, R.id.bianji);
		row(reopened, 0).findViewById(R.id.choose_book).performClick();
		click(again, R.id.collect_delete);
		// Deleting the last entry hides the list and shows the empty panel.
		assertEquals(View.GONE, reopened.getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.emptybook_li).getVisibility());

		// With the stored login cleared, collecting ends with a different error toast.
		new BookstoreSharepreference(RuntimeEnvironment.getApplication()).clearData();
		tapAndWait(details("红楼梦"), R.id.product_details_shoucang_img, "操作异常");
	}

	@Test
	public void browsingHistoryListsAndClears() {
		String user = TestApp.registerAndLogin();
		details("三体");
		details("人类简史");
		BrowseActivity browse = Robolectric.setupActivity(BrowseActivity.class);
		ListView list = browse.findViewById(R.id.list_browse);
		// There is no wait here: the history list is expected to be filled once setup returns.
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is the second book visited, so the rows follow visit order.
		View row = row(list, 1);
		assertEquals("人类简史", text(row, R.id.browsebook_name));
		assertEquals("尤瓦尔·赫拉利", text(row, R.id.browsebook_writer));
		assertEquals("68.0", text(row, R.id.browsebook_price));
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.browsebook_pic)).getDrawable()).getBitmap());

		click(browse, R.id.browse_emptytext);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Declining the confirm dialog leaves both entries.
		dialog.findViewById(R.id.but_no).performClick();
		assertEquals(2, list.getAdapter().getCount());
		click(browse, R.id.browse_emptytext);
		ShadowDialog.getLatestDialog().findViewById(R.id.but_ok).performClick();
		assertEquals(View.VISIBLE, browse.findViewById(R.id.browse_empty).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		// Confirming also empties this user's history in the local store.
		assertEquals(0, new BrowseSqlOperaton(browse).getData(user).size());
		click(browse, R.id.browse_gotoShop);
		assertOpensClassification(next(browse));

		details("三体");
		// A new user name is stored as logged in, so its history is empty even though 三体 was just
		// visited under the first user.
		new BookstoreSharepreference(browse).putdate(TestApp.newUserName(), "a", "0");
		BrowseActivity other = Robolectric.setupActivity(BrowseActivity.class);
		assertEquals(View.VISIBLE, other.findViewById(R.id.browse_empty).getVisibility());
	}

	/**
	 * The array gives the new activity back to the caller together with the list. The wait ends
	 * once the adapter has the expected row count.
	 */
	private static ListView openCart(ShoppingCartActivity[] holder, int rows) {
		ShoppingCartActivity cart = Robolectric.setupActivity(ShoppingCartActivity.class);
		holder[0] = cart;
		ListView list = cart.findViewById(R.id.shopping_cart_notnull_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	@Test
	public void cartCountsDeletesAndSettles() {
		TestApp.registerAndLogin();
		ShoppingCartActivity emptyCart = Robolectric.setupActivity(ShoppingCartActivity.class);
		// An empty cart shows the empty layout: its button leads to MainActivity and its back
		// image finishes the page.
		waitFor(() -> emptyCart.findViewById(R.id.shopping_cart_btn1) != null);
		click(emptyCart, R.id.shopping_cart_btn1);
		assertEquals(MainActivity.class.getName(), nextName(emptyCart));
		ShoppingCartActivity emptyAgain = Robolectric.setupActivity(ShoppingCartActivity.class);
		waitFor(() -> emptyAgain.findViewById(R.id.empty_backpic) != null);
		click(emptyAgain, R.id.empty_backpic);
		assertTrue(emptyAgain.isFinishing());

		// Four books go into the cart in this order, which fixes the row order checked below.
		for (String book : new String[] {"三体", "围城", "红楼梦", "人类简史"}) {
			tapAndWait(details(book), R.id.product_details_shopcar_text, "操作成功");
		}
		// Even without waiting for the list, delete with nothing selected still prompts.
		ShoppingCartActivity early = Robolectric.setupActivity(ShoppingCartActivity.class);
		click(early, R.id.shopping_cart_notnull_li2_text1);
		click(early, R.id.shopping_cart_notnull_li3_btn);
		assertEquals("请选中要删除的商品", ShadowToast.getTextOfLatestToast());
		ShoppingCartActivity[] cart = new ShoppingCartActivity[1];
		ListView list = openCart(cart, 4);
		View row = row(list, 0);
		assertEquals("三体", text(row, R.id.shopcartnotnull_text1));
		assertEquals("刘慈欣", text(row, R.id.shopcartnotnull_text2));
		assertEquals("23.0", text(row, R.id.shopcartnotnull_text4));
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.shopcartnotnull_img)).getDrawable()).getBitmap());
		// Quantity starts at 1, and minus does not take it below 1.
		assertEquals("1", text(row, R.id.shopcartnotnull_edit1));
		row.findViewById(R.id.shopcartnotnull_btn1).performClick();
		assertEquals("1", text(row, R.id.shopcartnotnull_edit1));
		// Two plus taps give 3, and one minus then gives 2.
		row.findViewById(R.id.shopcartnotnull_btn2).performClick();
		row.findViewById(R.id.shopcartnotnull_btn2).performClick();
		assertEquals("3", text(row, R.id.shopcartnotnull_edit1));
		row.findViewById(R.id.shopcartnotnull_btn1).performClick();
		assertEquals("2", text(row, R.id.shopcartnotnull_edit1));

		click(cart[0], R.id.shopping_cart_notnull_li2_text1);
		assertEquals("请选中要删除的商品", ShadowToast.getTextOfLatestToast());
		click(cart[0], R.id.shopping_cart_notnull_li3_btn);
		// Settling with nothing ticked is expected to open an alert with this title. A null dialog
		// fails the comparison.
		assertEquals("请选择需要结算的商品!", ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// Ticks the third and fourth books, then deletes them.
		row(list, 2).findViewById(R.id.shopcartnotnull_checkbox).performClick();
		row(list, 3).findViewById(R.id.shopcartnotnull_checkbox).performClick();
		ShadowToast.reset();
		click(cart[0], R.id.shopping_cart_notnull_li2_text1);
		waitForToast("删除成功!");
		assertEquals(2, list.getAdapter().getCount());
		// Reopening after a pause checks that both deletions were stored and that the first book
		// remains.
		TestApp.pause();
		list = openCart(cart, 2);
		assertEquals("三体", text(row(list, 0), R.id.shopcartnotnull_text1));

		row(list, 0).findViewById(R.id.shopcartnotnull_checkbox).performClick();
		row(list, 1).findViewById(R.id.shopcartnotnull_checkbox).performClick();
		// Clears earlier started intents so the wait below sees only the one from settling.
		org.robolectric.Shadows.shadowOf(cart[0].getApplication()).clearNextStartedActivities();
		click(cart[0], R.id.shopping_cart_notnull_li3_btn);
		ShoppingCartActivity settled = cart[0];
		// Settling ends by opening MyOrderActivity.
		waitFor(() -> org.robolectric.Shadows.shadowOf(settled).peekNextStartedActivity() != null);
		assertEquals(MyOrderActivity.class.getName(), nextName(settled));
		// A new cart page then loads, and the wait only needs its empty-cart button to appear, as
		// in the empty case at the top.
		ShoppingCartActivity after = Robolectric.setupActivity(ShoppingCartActivity.class);
		waitFor(() -> after.findViewById(R.id.shopping_cart_btn1) != null);
	}
}
