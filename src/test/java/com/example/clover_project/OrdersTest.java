/*
 * Drives the order flow under Robolectric: buying a book from its details page, listing the order
 * on MyOrderActivity's four pager pages, paying through Order_SettlementActivity, and cancelling,
 * deleting and evaluating it. One further test feeds MyOrderListViewAdapter directly. Most tests
 * first call TestApp.registerAndLogin, so each one works on a new buyer with an empty order list.
 * The page positions index LISTS, and page() shows a page, then waits until its list holds an
 * expected number of rows. Rows are always read through TestApp.row, because the lists are never
 * laid out.
 */
package com.example.clover_project;

import static com.example.booksstoreshop.TestApp.click;
import static com.example.booksstoreshop.TestApp.next;
import static com.example.booksstoreshop.TestApp.nextName;
import static com.example.booksstoreshop.TestApp.row;
import static com.example.booksstoreshop.TestApp.text;
import static com.example.booksstoreshop.TestApp.waitFor;
import static com.example.booksstoreshop.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cn.dravono.CommentActivity;
import com.example.activity.BookDetailsAndCartTest;
import com.example.activity.CommentEvaluateActivity;
import com.example.activity.ProductDetailsGoodsActivity;
import com.example.adapter.MyPagerAdapter;
import com.example.booksstoreshop.R;
import com.example.booksstoreshop.TestApp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/**
	 * Pager positions of the four order pages; the first test also checks that the header's title
	 * and line children use the same positions.
	 */
	private static final int ALL = 0, UNPAID = 1, SHIPPED = 2, TO_EVALUATE = 3;
	/**
	 * Position 1 (unpaid) maps to receipt_listview and 2 (shipped) to obligation_listview;
	 * positions 0 and 3 share evaluated_listview, which page() looks up inside that page's own
	 * fragment view.
	 */
	private static final int[] LISTS = {R.id.evaluated_listview, R.id.receipt_listview, R.id.obligation_listview,
			R.id.evaluated_listview};

	/** Buys one copy of the book from its details page; MyOrderActivity opens. */
	private static void buy(String book) {
		// The app's pending launches are cleared after opening the details page, so nextName below
		// sees only what the buy tap starts.
		ProductDetailsGoodsActivity page = BookDetailsAndCartTest.details(book);
		shadowOf(page.getApplication()).clearNextStartedActivities();
		click(page, R.id.product_details_buy_text);
		// The order screen starts only after the app's thread replies; peek leaves the Intent
		// queued for nextName to take.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(MyOrderActivity.class.getName(), nextName(page));
	}

	/**
	 * A new MyOrderActivity on each call, so checks made after a change see a newly built screen,
	 * not one loaded before the change.
	 */
	private static MyOrderActivity orders() {
		return Robolectric.setupActivity(MyOrderActivity.class);
	}

	/** The list of one order page, once loaded, after showing that page. */
	private static ListView page(MyOrderActivity orders, int page, int rows) {
		ViewPager pager = orders.findViewById(R.id.viewpager);
		pager.setCurrentItem(page);
		// The page's fragment view can be null until the pager has shown that page, so it is
		// awaited before it is searched.
		TestApp.waitFor(() -> ((MyPagerAdapter) pager.getAdapter()).getItem(page).getView() != null);
		View view = ((MyPagerAdapter) pager.getAdapter()).getItem(page).getView();
		ListView list = view.findViewById(LISTS[page]);
		if (page == ALL && rows == 0) {
			// the all-orders page shows its text instead of an empty list
			waitFor(() -> view.findViewById(R.id.evaluated_text).getVisibility() == View.VISIBLE);
		} else {
			// An exact count is awaited, so more or fewer rows than expected ends in the 15 second
			// timeout; on pages other than 0, zero rows still needs an adapter.
			waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		}
		return list;
	}

	/**
	 * ids lists one row layout's cover, title, writer, price, summary and state views, in that
	 * order; the summary text is expected to embed the price with a count of 1, as buy() orders
	 * one copy.
	 */
	private static void assertRow(View row, int[] ids, String book, String writer, String price, String state) {
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(ids[0])).getDrawable()).getBitmap());
		assertEquals(book, text(row, ids[1]));
		assertEquals(writer, text(row, ids[2]));
		assertEquals(price, text(row, ids[3]));
		assertEquals("共1件商品，单价：" + price + "元(含运费)", text(row, ids[4]));
		assertEquals(state, text(row, ids[5]));
	}

	/** Pays the unpaid order shown on the unpaid page's first row; returns the settlement screen. */
	private static Order_SettlementActivity settle(MyOrderActivity orders) {
		// Expects exactly one unpaid order; li4_btn2 on its row starts the settlement screen.
		ListView unpaid = page(orders, UNPAID, 1);
		row(unpaid, 0).findViewById(R.id.li4_btn2).performClick();
		Intent intent = next(orders);
		assertEquals(Order_SettlementActivity.class.getName(), intent.getComponent().getClassName());
		// Built from the started Intent so that the settlement screen receives that order's
		// extras.
		return Robolectric.buildActivity(Order_SettlementActivity.class, intent).setup().get();
	}

	@Test
	public void buyShowsTheOrderOnItsPages() {
		TestApp.registerAndLogin();
		// The new buyer has no orders yet, so the all page must show its empty text.
		page(orders(), ALL, 0);

		buy("三体");
		MyOrderActivity orders = orders();
		int[] all = {R.id.liall2_img, R.id.liall2_text1, R.id.liall2_text2, R.id.liall_text3, R.id.liall3_text1, R.id.liall1_text2};
		View row = row(page(orders, ALL, 1), 0);
		assertRow(row, all, "三体", "刘慈欣", "23.0", "等待买家付款");
		assertEquals("取消订单", text(row, R.id.liall_btn1));
		assertEquals("付款", text(row, R.id.liall_btn2));
		int[] unpaid = {R.id.li1_img, R.id.li2_text1, R.id.li2_text2, R.id.li2_text3, R.id.li3_text1, R.id.li1_text2};
		assertRow(row(page(orders, UNPAID, 1), 0), unpaid, "三体", "刘慈欣", "23.0", "等待买家付款");
		page(orders, SHIPPED, 0);
		// After a recreate, the activity-wide lookup returns the first evaluated_listview in the
		// view tree, which must again fill with the single order.
		MyOrderActivity recreated = Robolectric.buildActivity(MyOrderActivity.class).setup().recreate().get();
		ListView restored = recreated.findViewById(R.id.evaluated_listview);
		waitFor(() -> restored.getAdapter() != null && restored.getAdapter().getCount() == 1);

		LinearLayout titles = orders.findViewById(R.id.myorder_li2);
		LinearLayout lines = orders.findViewById(R.id.myorder_li3);
		ViewPager pager = orders.findViewById(R.id.viewpager);
		// Tapping header child i must move the pager to i and leave every line enabled except the
		// one at i; the taps are made out of order.
		for (int i : new int[] {3, 0, 2}) {
			titles.getChildAt(i).performClick();
			assertEquals(i, pager.getCurrentItem());
			for (int j = 0; j < 4; j++) {
				assertEquals(j != i, lines.getChildAt(j).isEnabled());
			}
		}
		click(orders, R.id.myorder_backpic);
		assertTrue(orders.isFinishing());
	}

	@Test
	public void payingShipsTheOrderWhichShowsLogisticsAndCanBeDeleted() {
		TestApp.registerAndLogin();
		buy("明朝那些事儿");
		Order_SettlementActivity settlement = settle(orders());
		LinearLayout book = settlement.findViewById(R.id.settlement_li4);
		assertEquals(1, book.getChildCount());
		assertEquals("共1件商品", text(settlement, R.id.settlement_li8_text1));
		// The total of 32.0 is 2.0 more than the book's 30.0; the test fixes both values.
		assertEquals("30.0", text(settlement, R.id.settlement_li8_text3));
		assertEquals("32.0", text(settlement, R.id.settlement_li9_text2));
		// Cleared so that the Intent read after paying is the one started by the pay tap.
		shadowOf(settlement.getApplication()).clearNextStartedActivities();
		click(settlement, R.id.settlement_li9_btn);
		// Paying shows the success toast, and SettlementAnomalyActivity is the screen the test
		// expects next.
		waitForToast("交易成功!");
		Intent success = next(settlement);
		assertEquals(SettlementAnomalyActivity.class.getName(), success.getComponent().getClassName());

		MyOrderActivity orders = orders();
		int[] shipped = {R.id.receli1_img, R.id.receli2_text1, R.id.receli2_text2, R.id.receli2_text3, R.id.receli3_text1,
				R.id.receli1_text2};
		// Once paid, the one order appears on both the shipped page and the to-evaluate page, each
		// with its own state text.
		View row = row(page(orders, SHIPPED, 1), 0);
		assertRow(row, shipped, "明朝那些事儿", "当年明月", "30.0", "卖家已发货");
		int[] toEvaluate = {R.id.tobeli1_img, R.id.tobeli2_text1, R.id.tobeli2_text2, R.id.tobeli2_text3,
				R.id.tobeli3_text1, R.id.tobeli1_text2};
		assertRow(row(page(orders, TO_EVALUATE, 1), 0), toEvaluate, "明朝那些事儿", "当年明月", "30.0", "交易成功");
		row.findViewById(R.id.receli4_btn1).performClick();
		assertEquals(LogisticsActivity.class.getName(), nextName(orders));
		LogisticsActivity logistics = Robolectric.setupActivity(LogisticsActivity.class);
		click(logistics, R.id.logistics_li1_img1);
		assertTrue(logistics.isFinishing());

		// On the all page the paid order's first button now carries the logistics label and starts
		// LogisticsActivity as well.
		View paidRow = row(page(orders, ALL, 1), 0);
		assertEquals("查看物流", text(paidRow, R.id.liall_btn1));
		paidRow.findViewById(R.id.liall_btn1).performClick();
		assertEquals(LogisticsActivity.class.getName(), nextName(orders));

		ListView toEvaluateList = page(orders, TO_EVALUATE, 1);
		// tobeli4_btn1 deletes the order: the to-evaluate list empties in place, and a new
		// activity shows no orders at all.
		row(toEvaluateList, 0).findViewById(R.id.tobeli4_btn1).performClick();
		waitFor(() -> toEvaluateList.getAdapter().getCount() == 0);
		page(orders(), ALL, 0);

		// Pays again with the first settlement's extras for an order that is already paid and
		// deleted; this time TradeSuccessActivity must start.
		Order_SettlementActivity again = Robolectric.buildActivity(Order_SettlementActivity.class,
				new Intent().putExtras(settlement.getIntent())).setup().get();
		shadowOf(again.getApplication()).clearNextStartedActivities();
		click(again, R.id.settlement_li9_btn);
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(TradeSuccessActivity.class.getName(), nextName(again));
	}

	/**
	 * Taps a row's cancel button and answers the confirmation dialog it opens: positive confirms,
	 * negative backs out.
	 */
	private static void cancel(View row, int button, boolean confirm) {
		row.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	/**
	 * Waits for a dialog newer than before, then reads the item text of that newest dialog through
	 * its root view.
	 */
	private static String resultDialogText(AlertDialog before) {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.evaluated_dialog_item1_text).getRootView(),
				R.id.evaluated_dialog_item1_text);
	}

	@Test
	public void cancellingAnUnpaidOrderRemovesIt() {
		TestApp.registerAndLogin();
		buy("红楼梦");
		MyOrderActivity orders = orders();
		ListView all = page(orders, ALL, 1);
		ListView unpaid = page(orders, UNPAID, 1);
		// Backing out must keep the order; pause lets the app's threads run, so a cancel sent by
		// mistake would show in the count.
		cancel(row(all, 0), R.id.liall_btn1, false);
		TestApp.pause();
		assertEquals(1, all.getAdapter().getCount());

		cancel(row(all, 0), R.id.liall_btn1, true);
		// The dialog shown right after confirming is held, so resultDialogText waits for the next
		// one, which carries the result message.
		AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("订单取消成功", resultDialogText(reasons));
		assertEquals(0, all.getAdapter().getCount());
		// The unpaid list still holds its row for the order just cancelled, and cancelling it
		// again must produce the app's error message.
		cancel(row(unpaid, 0), R.id.li4_btn1, true);
		assertEquals("您的网络异常，请稍后再试", resultDialogText(ShadowAlertDialog.getLatestAlertDialog()));
		page(orders(), ALL, 0);

		// A second order, cancelled from the unpaid page this time, checks that page's button; its
		// list empties in place.
		buy("红楼梦");
		ListView again = page(orders(), UNPAID, 1);
		cancel(row(again, 0), R.id.li4_btn1, true);
		assertEquals("订单取消成功", resultDialogText(ShadowAlertDialog.getLatestAlertDialog()));
		assertEquals(0, again.getAdapter().getCount());
		page(orders(), ALL, 0);
	}

	@Test
	public void aCompletedOrderRowShowsOnlyItsOwnState() {
		// No login or server is needed: the adapter is fed two orders with paystate 2, and pjstate
		// 2 and then 1.
		MyOrderActivity orders = orders();
		ArrayList<MyOrder> list = new ArrayList<MyOrder>();
		for (String pjstate : new String[] {"2", "1"}) {
			MyOrder order = new MyOrder();
			order.setDingdan_paystate("2");
			order.setDingdan_pjstate(pjstate);
			list.add(order);
		}
		MyOrderListViewAdapter adapter = new MyOrderListViewAdapter(list, orders, orders);
		View row = adapter.getView(0, null, null);
		assertEquals("交易成功", text(row, R.id.liall1_text2));
		assertEquals("删除订单", text(row, R.id.liall_btn1));
		assertEquals("立即评价", text(row, R.id.liall_btn2));
		// Row 0 is passed back as the convertView for order 1, and its texts must end up empty, so
		// nothing from order 0 stays in the reused row.
		adapter.getView(1, row, null);
		assertEquals("", text(row, R.id.liall1_text2));
		assertEquals("", text(row, R.id.liall_btn1));
		assertEquals("", text(row, R.id.liall_btn2));
	}

	@Test
	public void evaluatingCommentsTheBookAndTheCommentTabsListThem() {
		TestApp.registerAndLogin();
		buy("人类简史");
		click(settle(orders()), R.id.settlement_li9_btn);
		TestApp.waitForToast("交易成功!");
		MyOrderActivity orders = orders();
		// tobeli4_btn2 on the to-evaluate row starts the result screen, whose two buttons lead to
		// the order list and to the comment page.
		row(page(orders, TO_EVALUATE, 1), 0).findViewById(R.id.tobeli4_btn2).performClick();
		Intent anomaly = next(orders);
		assertEquals(SettlementAnomalyActivity.class.getName(), anomaly.getComponent().getClassName());
		SettlementAnomalyActivity success = Robolectric.buildActivity(SettlementAnomalyActivity.class, anomaly).setup().get();
		click(success, R.id.btn_xiangqing);
		assertEquals(MyOrderActivity.class.getName(), nextName(success));
		click(success, R.id.btn_pingjia);
		Intent evaluate = next(success);
		CommentEvaluateActivity comment = Robolectric.buildActivity(CommentEvaluateActivity.class, evaluate).setup().get();
		assertEquals("人类简史", text(comment, R.id.comment_title_text));
		assertEquals("尤瓦尔·赫拉利", text(comment, R.id.comment_writename_text));
		assertEquals("68.0", text(comment, R.id.comment_price_text));
		assertNotNull(((BitmapDrawable) ((ImageView) comment.findViewById(R.id.comment_book_img)).getDrawable()).getBitmap());

		int[] choices = {R.id.comment_linear1, R.id.comment_linear2, R.id.comment_linear3};
		int[] labels = {R.id.comment_textview1, R.id.comment_textview2, R.id.comment_textview3};
		int[] pictures = {R.id.comment_imageview1, R.id.comment_imageview2, R.id.comment_imageview3};
		int[] marked = {R.drawable.haoping_true, R.drawable.zhongping_true, R.drawable.chaping_true};
		// Picks choice 2 and then choice 0; each pick must color the chosen label green and the
		// other two black1, and give its picture the marked background.
		for (int i : new int[] {2, 0}) {
			click(comment, choices[i]);
			for (int j = 0; j < 3; j++) {
				int color = comment.getResources().getColor(j == i ? R.color.green : R.color.black1);
				assertEquals(color, ((TextView) comment.findViewById(labels[j])).getCurrentTextColor());
			}
			assertEquals(marked[i], shadowOf(comment.findViewById(pictures[i]).getBackground()).getCreatedFromResId());
		}
		// Sending with no comment text shows a prompt toast; the rating and text are filled in
		// afterwards.
		click(comment, R.id.check_comment_btn);
		assertEquals("请输入评语", ShadowToast.getTextOfLatestToast());
		((RatingBar) comment.findViewById(R.id.ratingBarStyleIndicator)).setRating(4);
		((TextView) comment.findViewById(R.id.comment_edittext)).setText("好书");
		click(comment, R.id.check_comment_btn);
		waitForToast("评论成功");
		Intent comments = next(comment);
		assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("人类简史", comments.getStringExtra("book_name"));
		// Once commented, the order has left the to-evaluate page.
		page(orders(), TO_EVALUATE, 0);

		// A second comment screen from the same Intent sends a comment with choice 2 and no rating
		// set, so the book ends up with two comments.
		CommentEvaluateActivity bad = Robolectric.buildActivity(CommentEvaluateActivity.class, evaluate).setup().get();
		click(bad, R.id.comment_linear3);
		((TextView) bad.findViewById(R.id.comment_edittext)).setText("太厚了");
		click(bad, R.id.check_comment_btn);
		waitForToast("评论成功");

		CommentActivity list = Robolectric.buildActivity(CommentActivity.class, comments).setup().recreate().get();
		ViewPager pager = list.findViewById(R.id.comment_pager);
		int[] lists = {R.id.comment_fragment_listview1, R.id.comment_fragment_listview2, R.id.comment_fragment_listview3,
				R.id.comment_fragment_listview4};
		int[] texts = {R.id.comment_fragment1_item_text, R.id.comment_fragment2_item_text, R.id.comment_fragment3_item_text,
				R.id.comment_fragment4_item_text};
		// Tab 0 lists both comments, first one first; tabs 1 to 3 each list the comments sent with
		// choice 0, 1 or 2, so the middle tab is empty.
		String[][] shown = {{"好书", "太厚了"}, {"好书"}, {}, {"太厚了"}};
		int[] titles = {R.id.comment_li2_1_text1, R.id.comment_li2_2_text1, R.id.comment_li2_3_text1, R.id.comment_li2_4_text1};
		LinearLayout lines = list.findViewById(R.id.comment_li3);
		for (int tab : new int[] {3, 1, 2, 0}) {
			click(list, titles[tab]);
			assertEquals(tab, pager.getCurrentItem());
			for (int j = 0; j < 4; j++) {
				assertEquals(j != tab, lines.getChildAt(j).isEnabled());
			}
			// The tab's list exists only once its fragment view has been created, so the lookup is
			// retried until it succeeds.
			waitFor(() -> list.findViewById(lists[tab]) != null);
			ListView comments1 = list.findViewById(lists[tab]);
			waitFor(() -> comments1.getAdapter() != null);
			assertEquals(shown[tab].length, comments1.getAdapter().getCount());
			for (int k = 0; k < shown[tab].length; k++) {
				assertEquals(shown[tab][k], text(row(comments1, k), texts[tab]));
			}
		}
		ListView all = list.findViewById(lists[0]);
		View row = row(all, 0);
		// Row 0 of the all tab is the first comment, so its bar must show the rating of 4 set
		// before sending.
		assertEquals(4f, ((RatingBar) row.findViewById(R.id.comment_fragment1_item_bar)).getRating(), 0.01);
		assertFalse(text(row, R.id.comment_fragment1_item_text2).isEmpty());
		assertFalse(text(row, R.id.comment_fragment1_item_text1).isEmpty());
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.comment_fragment1_item_img)).getDrawable()).getBitmap());
		// Moving the pager directly, not through a title, must also disable the line under the new
		// tab.
		pager.setCurrentItem(2);
		assertFalse(lines.getChildAt(2).isEnabled());
		// The back control starts the book's details page, passing the same name as the bookName
		// extra.
		click(list, R.id.comment_backpic);
		Intent details = next(list);
		assertEquals(ProductDetailsGoodsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("人类简史", details.getStringExtra("bookName"));
	}
}
