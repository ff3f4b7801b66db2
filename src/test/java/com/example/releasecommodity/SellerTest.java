/*
 * Tests the seller flow: registering a seller with a shop picture, publishing a book in two steps,
 * and moving a published book off sale. publish chains stepOne, which fills
 * PublishNewProductsActivity and picks a category in its dialog, with the second step in
 * ProductDetailsActivity, which adds the text fields and a cover. The tests then check that the
 * book appears, or no longer appears, in MyPublishActivity, GoodsShow, the new-books list, the
 * home page and the book details. Every wait on server results goes through waitFor or
 * waitForToast.
 */
package com.example.releasecommodity;

import static com.example.booksstoreshop.TestApp.click;
import static com.example.booksstoreshop.TestApp.next;
import static com.example.booksstoreshop.TestApp.nextName;
import static com.example.booksstoreshop.TestApp.row;
import static com.example.booksstoreshop.TestApp.text;
import static com.example.booksstoreshop.TestApp.type;
import static com.example.booksstoreshop.TestApp.waitFor;
import static com.example.booksstoreshop.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.activity.AccountTest;
import com.example.activity.BookDetailsAndCartTest;
import com.example.activity.GoodsShow;
import com.example.activity.NewBooksActivity;
import com.example.activity.RegisterSellerActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.booksstoreshop.TestApp;
import com.example.packageclass.Books;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellerTest {
	/**
	 * Counter appended to each published title, so books published in one run get different names.
	 */
	private static int books;

	/** Registers a seller through RegisterSellerActivity, with a shop picture, and logs in. */
	private static String seller() throws Exception {
		String name = TestApp.newUserName();
		RegisterSellerActivity register = Robolectric.setupActivity(RegisterSellerActivity.class);
		type(register, R.id.register_selleruser_editText, name);
		type(register, R.id.register_sellernewpassword_editText1, "shop");
		type(register, R.id.register_sellernewpassword_editText2, "shop");
		click(register, R.id.register_sellercheckBox);
		click(register, R.id.register_seller_imageView);
		// Clicking the shop image starts a picker for a result; the test answers it with
		// AccountTest's picture URI.
		shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(AccountTest.picture()));
		click(register, R.id.register_sellerbutton);
		waitForToast("注册成功");
		TestApp.login(name, "shop");
		return name;
	}

	/** Step one: name, prices and the category chosen in categorydialog; returns the next step's intent. */
	private static Intent stepOne(String book, int big, int small) {
		PublishNewProductsActivity step = Robolectric.setupActivity(PublishNewProductsActivity.class);
		click(step, R.id.category_dialog);
		// The category dialog is read from the window of the latest dialog, because its spinners
		// are not in the activity's own layout.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		Spinner bigClasses = dialog.findViewById(R.id.category_spinner1);
		Spinner smallClasses = dialog.findViewById(R.id.category_spinner2);
		String[] names = step.getResources().getStringArray(R.array.bigcategory);
		assertEquals(names.length, bigClasses.getAdapter().getCount());
		bigClasses.setSelection(big);
		// Choosing a big class refills the small-class spinner with three items and resets it to
		// position 0. Waiting for that stops the later setSelection(small) from being overwritten
		// by the refill.
		waitFor(() -> smallClasses.getAdapter() != null
				&& smallClasses.getAdapter().getCount() == 3 && smallClasses.getSelectedItemPosition() == 0);
		smallClasses.setSelection(small);
		TestApp.pause();
		String smallName = (String) smallClasses.getAdapter().getItem(small);
		dialog.findViewById(R.id.ok_dialog).performClick();
		// The category view shows the big and small class names joined by three spaces.
		assertEquals(names[big] + "   " + smallName, text(step, R.id.category_dialog));

		type(step, R.id.edit_productname, book);
		type(step, R.id.edit_productprice1, "19.9");
		type(step, R.id.edit_productprice2, "19.9");
		click(step, R.id.goto_next);
		Intent intent = next(step);
		assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Both steps: the book goes on sale with a picked cover. */
	private static String publish(int big, int small) throws Exception {
		// The title combines the counter and the last five digits of System.nanoTime; counter 2
		// and a time ending in 12345 give the prefix followed by "2_12345".
		String book = "新书" + (++books) + "_" + System.nanoTime() % 100000;
		ProductDetailsActivity step = Robolectric.buildActivity(ProductDetailsActivity.class, stepOne(book, big, small))
				.setup().get();
		// On this page the category_dialog id starts the cover picker, which must use
		// ACTION_GET_CONTENT.
		click(step, R.id.category_dialog);
		Intent pick = shadowOf(step).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(step).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AccountTest.picture()));
		assertNotNull(((BitmapDrawable) ((ImageView) step.findViewById(R.id.category_img)).getDrawable()).getBitmap());
		type(step, R.id.edit_productintro, "一本新书");
		type(step, R.id.edit_writername, "新作者");
		type(step, R.id.edit_bestbuys, "值得一读");
		// Publishing opens MyPublishActivity and then shows the success toast.
		click(step, R.id.ok_newproducts);
		assertEquals(MyPublishActivity.class.getName(), nextName(step));
		waitForToast("信息发布成功！！");
		return book;
	}

	private static ListView page(MyPublishActivity publish, int page, int rows) {
		ViewPager pager = publish.findViewById(R.id.publish_viewpager);
		pager.setCurrentItem(page);
		// Page 0 holds the on-sale list and page 1 the off-sale list. A page's list may not exist
		// until the pager shows it, so the test waits for the view before waiting for the row
		// count.
		int id = page == 0 ? R.id.list_publishbook : R.id.list_xiajiabook;
		waitFor(() -> publish.findViewById(id) != null);
		ListView list = publish.findViewById(id);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	private static List<String> titles(ListView list, int id) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(text(row(list, i), id));
		}
		return titles;
	}

	private static List<String> goodsShow(String smallClass) {
		GoodsShow show = Robolectric.buildActivity(GoodsShow.class, new Intent().putExtra("top_name", smallClass))
				.setup().get();
		ListView list = show.findViewById(R.id.literature_listview);
		ShadowToast.reset();
		// Ends when the list is filled or when any toast appears, such as the empty-category
		// toast; without an adapter an empty list is returned.
		waitFor(() -> list.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
		return list.getAdapter() == null ? new ArrayList<>() : titles(list, R.id.books_title_text);
	}

	private static List<String> newBooks() {
		NewBooksActivity page = Robolectric.setupActivity(NewBooksActivity.class);
		ListView list = page.findViewById(R.id.newbooks_listview);
		waitFor(() -> list.getAdapter() != null);
		return titles(list, R.id.newbooks_book_title_text);
	}

	@Test
	public void stepOneChecksItsInput() throws Exception {
		seller();
		PublishNewProductsActivity step = Robolectric.setupActivity(PublishNewProductsActivity.class);
		// Each case is {title, price, repeated price, expected toast}. Any empty field gives the
		// empty-content toast, and two different prices give the price-mismatch toast.
		String[][] cases = {{"", "1", "1", "内容不能为空！"}, {"书", "", "1", "内容不能为空！"},
				{"书", "1", "", "内容不能为空！"}, {"书", "1", "2", "两次输入的价格不一样！"}};
		for (String[] c : cases) {
			type(step, R.id.edit_productname, c[0]);
			type(step, R.id.edit_productprice1, c[1]);
			type(step, R.id.edit_productprice2, c[2]);
			click(step, R.id.goto_next);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// stepOne builds its own first-step activity. The book passed on must carry the chosen
		// small class name as its category, the title and the price.
		Intent intent = stepOne("分类书", 9, 1);
		Books book = (Books) intent.getSerializableExtra("book");
		assertEquals("物理", book.getBookcategory());
		assertEquals("分类书", book.getBooktitle());
		assertEquals("19.9", book.getPrice());
		// The back button on the first activity, which is still open, finishes it.
		click(step, R.id.back_mypublish);
		assertTrue(step.isFinishing());

		ProductDetailsActivity second = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
		// With the text fields empty, and then filled but without a cover, the second step shows a
		// toast and stays open.
		click(second, R.id.ok_newproducts);
		assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
		assertTrue(!second.isFinishing());
		type(second, R.id.edit_productintro, "一本新书");
		type(second, R.id.edit_writername, "新作者");
		type(second, R.id.edit_bestbuys, "值得一读");
		click(second, R.id.ok_newproducts);
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
		assertTrue(!second.isFinishing());
	}

	@Test
	public void publishedBookIsOnSaleEverywhere() throws Exception {
		String seller = seller();
		MyPublishActivity publish = Robolectric.setupActivity(MyPublishActivity.class);
		click(publish, R.id.goto_publishnewproducts);
		assertEquals(PublishNewProductsActivity.class.getName(), nextName(publish));
		// Big class 3 and small class 0 put the book in the category that goodsShow reads below.
		String book = publish(3, 0);

		ListView mine = page(Robolectric.setupActivity(MyPublishActivity.class), 0, 1);
		View row = row(mine, 0);
		assertEquals(book, text(row, R.id.publish_name));
		assertEquals("新作者", text(row, R.id.publish_writer));
		assertEquals("19.9", text(row, R.id.publish_price));
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.publishbook_pic)).getDrawable()).getBitmap());
		assertEquals(book, newBooks().get(0));
		assertTrue(goodsShow("武侠").contains(book));
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The newest book is shown in the home page's first book slot, and its details name the
		// seller as the store.
		waitFor(() -> book.equals(text(main, R.id.home_book_text1)));
		assertEquals(seller, text(BookDetailsAndCartTest.details(book), R.id.product_details_storename_text));
	}

	@Test
	public void takingABookOffSaleMovesIt() throws Exception {
		seller();
		String kept = publish(3, 1);
		String withdrawn = publish(3, 1);
		MyPublishActivity publish = Robolectric.setupActivity(MyPublishActivity.class);
		// Both books are on sale; the one to withdraw is found by title, since the row order is
		// not assumed.
		ListView onSale = page(publish, 0, 2);
		int index = titles(onSale, R.id.publish_name).indexOf(withdrawn);
		row(onSale, index).findViewById(R.id.book_xiajia).performClick();
		waitFor(() -> List.of(kept).equals(titles(onSale, R.id.publish_name)));

		// A rebuilt MyPublishActivity must show the withdrawn book on the off-sale page, with the
		// sold-out tab selected.
		MyPublishActivity again = Robolectric.buildActivity(MyPublishActivity.class).setup().recreate().get();
		click(again, R.id.test_soldout);
		ListView offSale = page(again, 1, 1);
		assertTrue(again.findViewById(R.id.test_soldout).isSelected());
		assertTrue(!again.findViewById(R.id.text_sold).isSelected());
		assertEquals(withdrawn, text(row(offSale, 0), R.id.soldout_name));
		assertEquals("19.9", text(row(offSale, 0), R.id.soldout_price));
		click(again, R.id.text_sold);
		// The on-sale tab moves the pager back to page 0, where only the kept book remains.
		assertEquals(0, ((ViewPager) again.findViewById(R.id.publish_viewpager)).getCurrentItem());
		assertEquals(List.of(kept), titles(page(again, 0, 1), R.id.publish_name));
		assertTrue(goodsShow("言情").contains(kept));
		// The withdrawn book must be gone from its category list and from the new-books list,
		// while the kept book is still listed.
		assertTrue(!goodsShow("言情").contains(withdrawn));
		assertTrue(!newBooks().contains(withdrawn));
		click(again, R.id.back_personnalData);
		assertTrue(again.isFinishing());
	}
}
