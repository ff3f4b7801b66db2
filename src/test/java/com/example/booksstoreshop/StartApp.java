/*
 * Chains real activities by building each from the Intent its predecessor started, so the guide,
 * login and home page run in the order a user reaches them. Each wait goes through
 * TestApp.waitFor, which idles the main looper while the app's threads answer. The screenshot
 * measures and lays out the window's decor view at a fixed 480 by 800 and draws it into a bitmap,
 * which NATIVE graphics mode renders to real pixels.
 */
package com.example.booksstoreshop;

import static com.example.booksstoreshop.TestApp.click;
import static com.example.booksstoreshop.TestApp.next;
import static com.example.booksstoreshop.TestApp.text;
import static com.example.booksstoreshop.TestApp.type;
import static com.example.booksstoreshop.TestApp.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cn.dravono.BootPageActivity;
import com.example.activity.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host from the launcher, through the guide and the login of the
 * seeded buyer, to the home page; prints what it shows and writes target/home.png.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BootPageActivity boot = Robolectric.setupActivity(BootPageActivity.class);
		((ViewPager) boot.findViewById(R.id.boot_page_viewpager)).setCurrentItem(1);
		click(boot, R.id.boot_page_btn);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(boot)).setup().get();
		type(login, R.id.login_user_editText, "13800000001");
		type(login, R.id.login_password_editText, "123456");
		click(login, R.id.login_button);
		// Login finishes once the server accepts the credentials; only then does its next started
		// Intent lead to MainActivity.
		waitFor(() -> login.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
		TextView third = main.findViewById(R.id.home_book_text3);
		// The third title is awaited because the loop below prints all three title and price
		// pairs.
		waitFor(() -> third.getText().length() > 0);
		int[][] books = {{R.id.home_book_text1, R.id.home_book_price_text1},
				{R.id.home_book_text2, R.id.home_book_price_text2}, {R.id.home_book_text3, R.id.home_book_price_text3}};
		for (int[] book : books) {
			System.out.println(text(main, book[0]) + "  ¥" + text(main, book[1]));
		}
		View screen = main.getWindow().getDecorView();
		// EXACTLY specs force the size regardless of what the views ask for; without measure and
		// layout the decor would have no size and draw nothing.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The relative path resolves against the working directory, and FileOutputStream throws if
		// that directory has no target folder.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/home.png");
	}
}
