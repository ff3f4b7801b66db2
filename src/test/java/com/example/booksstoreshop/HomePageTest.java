/*
 * Logs a new buyer in, opens MainActivity and checks that the home page fills three title, price
 * and cover slots. It then checks that tapping the second cover opens that book's details page.
 * The slots are filled from replies the app's threads post to the main looper, so TestApp.waitFor
 * idles that looper until the first title has text.
 */
package com.example.booksstoreshop;

import static com.example.booksstoreshop.TestApp.next;
import static com.example.booksstoreshop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.activity.ProductDetailsGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Test
	public void homeShowsThreeNewestBooksAndOpensOne() {
		TestApp.registerAndLogin();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TextView first = main.findViewById(R.id.home_book_text1);
		// Only the first title is awaited; the loop checks the other two right away, so they must
		// be set by the same reply.
		waitFor(() -> first.getText().length() > 0);
		int[] titles = {R.id.home_book_text1, R.id.home_book_text2, R.id.home_book_text3};
		int[] prices = {R.id.home_book_price_text1, R.id.home_book_price_text2, R.id.home_book_price_text3};
		int[] covers = {R.id.home_book_img1, R.id.home_book_img2, R.id.home_book_img3};
		for (int i = 0; i < 3; i++) {
			assertFalse(((TextView) main.findViewById(titles[i])).getText().toString().isEmpty());
			// parseDouble throws NumberFormatException on a price that is not a number, which
			// fails the test; the value itself is not kept.
			Double.parseDouble(((TextView) main.findViewById(prices[i])).getText().toString());
			ImageView cover = main.findViewById(covers[i]);
			// The cast throws if the cover holds any drawable other than a BitmapDrawable, so a
			// cover of another type fails here too.
			assertNotNull(((BitmapDrawable) cover.getDrawable()).getBitmap());
		}
		main.findViewById(R.id.home_book_img2).performClick();
		Intent intent = next(main);
		assertEquals(ProductDetailsGoodsActivity.class.getName(), intent.getComponent().getClassName());
		// The details page must receive, as its bookName extra, the very title shown in the tapped
		// slot.
		assertEquals(((TextView) main.findViewById(R.id.home_book_text2)).getText().toString(),
				intent.getStringExtra("bookName"));
	}
}
