/*
 * Robolectric tests that drive the account screens through their views: buyer and seller
 * registration, login, password recovery and logout. The tests use TestApp's type, click and wait
 * helpers. They then check the latest toast, the next started activity and the values held by
 * BookstoreSharepreference. Input checks run as tables of field values and expected messages.
 * Steps whose outcome arrives later wait for the toast instead of reading it at once.
 */
package com.example.activity;

import static com.example.booksstoreshop.TestApp.assertOpensAndCloses;
import static com.example.booksstoreshop.TestApp.click;
import static com.example.booksstoreshop.TestApp.login;
import static com.example.booksstoreshop.TestApp.newUserName;
import static com.example.booksstoreshop.TestApp.nextName;
import static com.example.booksstoreshop.TestApp.type;
import static com.example.booksstoreshop.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.cn.dravono.BookstoreSharepreference;
import com.cn.dravono.BootPageActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.booksstoreshop.TestApp;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Builds a new BookstoreSharepreference on the application context for each check.
	 */
	private static BookstoreSharepreference saved() {
		return new BookstoreSharepreference(RuntimeEnvironment.getApplication());
	}

	/**
	 * Fills three text fields in order. The field ids differ between screens, so they are passed
	 * in.
	 */
	private static void fill(Activity a, int user, int pw1, int pw2, String name, String p1, String p2) {
		type(a, user, name);
		type(a, pw1, p1);
		type(a, pw2, p2);
	}

	@Test
	public void buyerRegistersAndLogsIn() {
		String name = newUserName();
		RegisterBuyActivity register = Robolectric.setupActivity(RegisterBuyActivity.class);
		fill(register, R.id.register_buyuser_editText, R.id.register_buynewpassword_editText1,
				R.id.register_buynewpassword_editText2, name, "pw1", "pw1");
		// The terms checkbox has to be ticked before the form goes further, as
		// buyerRegistrationChecksItsInput shows.
		click(register, R.id.register_buycheckBox);
		click(register, R.id.register_buybutton);
		// Waits for the toast instead of reading it immediately, because the result arrives after
		// the click.
		waitForToast("注册成功");
		assertEquals(LoginActivity.class.getName(), nextName(register));

		LoginActivity login = login(name, "pw1");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// A buyer login stores sign "a" and a positive user id.
		assertEquals("a", saved().getsign());
		assertTrue(saved().getuser_id() > 0);
		assertEquals(MainActivity.class.getName(), nextName(login));
		// With a stored login, the guide page forwards straight to MainActivity.
		BootPageActivity boot = Robolectric.setupActivity(BootPageActivity.class);
		assertEquals(MainActivity.class.getName(), nextName(boot));
	}

	@Test
	public void buyerRegistrationChecksItsInput() {
		// An existing user name is needed for the duplicate-registration case below.
		String taken = TestApp.registerAndLogin();
		RegisterBuyActivity register = Robolectric.setupActivity(RegisterBuyActivity.class);
		int user = R.id.register_buyuser_editText, pw1 = R.id.register_buynewpassword_editText1,
				pw2 = R.id.register_buynewpassword_editText2;
		// The fields are valid but the checkbox is unticked, so only the terms message is
		// expected.
		fill(register, user, pw1, pw2, "13712345678", "a", "a");
		click(register, R.id.register_buybutton);
		assertEquals("请阅读四叶草服务条款", ShadowToast.getTextOfLatestToast());
		click(register, R.id.register_buycheckBox);
		// Each row holds user, password, confirmation and the expected toast: a ten-digit name, an
		// empty password, an empty confirmation, and then mismatched passwords.
		String[][] cases = {{"1371234567", "a", "a", "请输入正确的用户名"}, {"13712345678", "", "a", "请输入密码"},
				{"13712345678", "a", "", "请确认密码"}, {"13712345678", "a", "b", "两次密码不一致，请重新输入"}};
		for (String[] c : cases) {
			fill(register, user, pw1, pw2, c[0], c[1], c[2]);
			click(register, R.id.register_buybutton);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// Registering again with the name from registerAndLogin must fail.
		fill(register, user, pw1, pw2, taken, "x", "x");
		click(register, R.id.register_buybutton);
		waitForToast("注册失败");

		// The terms link opens the service page, and its top image closes it.
		assertOpensAndCloses(register, R.id.register_buyserve_textView, ServiceRegulationsActivity.class,
				R.id.service_top_img1);
		click(register, R.id.register_buy_textView);
		assertEquals(RegisterSellerActivity.class.getName(), nextName(register));
	}

	@Test
	public void sellerRegistersWithAPicture() throws Exception {
		RegisterSellerActivity register = Robolectric.setupActivity(RegisterSellerActivity.class);
		String name = newUserName();
		fill(register, R.id.register_selleruser_editText, R.id.register_sellernewpassword_editText1,
				R.id.register_sellernewpassword_editText2, name, "shop", "shop");
		click(register, R.id.register_sellercheckBox);
		click(register, R.id.register_sellerbutton);
		// Without a picture, the seller form stops with this message.
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

		click(register, R.id.register_seller_imageView);
		// The picker is started for a result with ACTION_GET_CONTENT, and the test answers that
		// request itself with a local PNG.
		Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
		ImageView shown = register.findViewById(R.id.register_seller_imageView);
		// The chosen picture must be decoded and shown before the form is submitted.
		assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
		click(register, R.id.register_sellerbutton);
		waitForToast("注册成功");
		assertEquals(LoginActivity.class.getName(), nextName(register));
		login(name, "shop");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	/** A picture the picker hands back: a file: URI to a PNG. */
	public static Uri picture() throws Exception {
		// A solid-coloured 40x40 PNG in a temporary file is enough to decode as a picture.
		File file = File.createTempFile("picked", ".png");
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		// try-with-resources closes the stream before the URI is handed out, so the file is
		// complete.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	@Test
	public void wrongPasswordSavesNothing() {
		String name = TestApp.registerAndLogin();
		// Cleared first, so the empty values below can come only from the failed login not saving
		// anything.
		saved().clearData();
		login(name, "wrong");
		assertEquals("用户名或者密码输入错误，请确认", ShadowToast.getTextOfLatestToast());
		assertEquals("", saved().getname());
		assertEquals("", saved().getsign());
	}

	@Test
	public void forgottenPasswordIsReplaced() {
		String name = TestApp.registerAndLogin();
		ForgetActivity forget = Robolectric.setupActivity(ForgetActivity.class);
		int user = R.id.forget_user_editText, code = R.id.forget_code_editText,
				pw1 = R.id.forget_newpassword_editText1, pw2 = R.id.forget_newpassword_editText2;
		// Each row holds user, code, new password, confirmation and the expected toast, with one
		// field left empty per row.
		String[][] cases = {{"", "1", "n", "n", "请输入用户名"}, {name, "", "n", "n", "请输入认证码"},
				{name, "1", "", "n", "请输入新密码"}, {name, "1", "n", "", "请输确认新密码"}};
		for (String[] c : cases) {
			fill(forget, user, code, pw1, c[0], c[1], c[2]);
			type(forget, pw2, c[3]);
			click(forget, R.id.forget_button);
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
			// A rejected input starts no activity and keeps the page open.
			assertNull(nextName(forget));
			assertFalse(forget.isFinishing());
		}
		// A fresh page is used for the cases that go past input checking.
		forget = Robolectric.setupActivity(ForgetActivity.class);
		// An unregistered name with otherwise valid input: the change fails and the page stays.
		fill(forget, user, code, pw1, "13000000000", "1", "new");
		type(forget, pw2, "new");
		click(forget, R.id.forget_button);
		waitForToast("密码修改失败");
		assertFalse(forget.isFinishing());

		// fill retypes only user, code and the new password. The confirmation still holds "new"
		// from the previous attempt.
		fill(forget, user, code, pw1, name, "1", "new");
		click(forget, R.id.forget_button);
		waitForToast("密码找回成功");
		assertEquals(LoginActivity.class.getName(), nextName(forget));
		assertTrue(forget.isFinishing());
		// Cleared so that getname shows, after each of the next two logins, whether that password
		// was accepted.
		saved().clearData();
		// A different password is refused; only the new one logs in.
		login(name, "secret");
		assertEquals("", saved().getname());
		login(name, "new");
		assertEquals(name, saved().getname());
	}

	@Test
	public void logoutClearsTheUser() {
		TestApp.registerAndLogin();
		SetActivity set = Robolectric.setupActivity(SetActivity.class);
		// The custom-service entry opens its page, and that page's top image closes it.
		assertOpensAndCloses(set, R.id.set_textView3, CustomActivity.class, R.id.custom_top_img1);
		click(set, R.id.set_button);
		assertEquals(LoginActivity.class.getName(), nextName(set));
		// Logging out empties sign, so the guide page now stays and shows its pager instead of
		// forwarding.
		assertEquals("", saved().getsign());
		BootPageActivity boot = Robolectric.setupActivity(BootPageActivity.class);
		assertFalse(boot.isFinishing());
		assertNotNull(boot.findViewById(R.id.boot_page_viewpager));
		set = Robolectric.setupActivity(SetActivity.class);
		// The top image on the settings page just finishes it.
		click(set, R.id.set_top_img1);
		assertTrue(set.isFinishing());
	}
}
