package com.example.booksstoreshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.activity.LoginActivity;
import com.example.activity.RegisterBuyActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the stand-in server, waiting for the app's threads, and a logged-in user. */
public final class TestApp {
	private static final AtomicInteger USERS = new AtomicInteger((int) (System.nanoTime() % 1000000));

	static {
		try {
			// stubs/ is a test source root; its server lives in the unnamed package. The system
			// class loader holds it once for every Robolectric sandbox.
			ClassLoader.getSystemClassLoader().loadClass("BookServer").getMethod("start", int.class)
					.invoke(null, Integer.getInteger("stub.port"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private TestApp() {
	}

	/** Runs the main looper until the condition holds (the app's threads post their replies there). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting");
	}

	/** Lets the app's threads run for a while, for checks that nothing happens. */
	public static void pause() {
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static String newUserName() {
		return String.format("137%08d", USERS.incrementAndGet() % 100000000);
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}

	/** The row the list's adapter draws at position i (the lists are not laid out here). */
	public static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps row i, as a tap on the drawn row would. */
	public static void tapRow(ListView list, int i) {
		list.performItemClick(row(list, i), i, i);
	}

	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	public static String nextName(Activity activity) {
		Intent intent = next(activity);
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Taps view, which opens page; page's back control then closes it. */
	public static void assertOpensAndCloses(Activity from, int view, Class<? extends Activity> page, int back) {
		click(from, view);
		assertEquals(page.getName(), nextName(from));
		Activity opened = Robolectric.setupActivity(page);
		click(opened, back);
		assertTrue(opened.isFinishing());
	}

	/** Registers a new buyer through RegisterBuyActivity and logs in through LoginActivity. */
	public static String registerAndLogin() {
		String name = newUserName();
		RegisterBuyActivity register = Robolectric.setupActivity(RegisterBuyActivity.class);
		type(register, R.id.register_buyuser_editText, name);
		type(register, R.id.register_buynewpassword_editText1, "secret");
		type(register, R.id.register_buynewpassword_editText2, "secret");
		click(register, R.id.register_buycheckBox);
		click(register, R.id.register_buybutton);
		waitForToast("注册成功");
		login(name, "secret");
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return name;
	}

	public static LoginActivity login(String name, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.login_user_editText, name);
		type(login, R.id.login_password_editText, password);
		ShadowToast.reset();
		click(login, R.id.login_button);
		waitFor(() -> name.equals(new BookstoreSharepreference(RuntimeEnvironment.getApplication()).getname())
				|| "用户名或者密码输入错误，请确认".equals(ShadowToast.getTextOfLatestToast()));
		return login;
	}
}
