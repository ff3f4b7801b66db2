/*
 * Tests the 我的 page of MainActivity and the profile screens behind it: the user's name and round
 * head picture, the rows that open other pages, changing the picture and nickname, and adding,
 * changing and deleting addresses. Each test registers and logs in through TestApp first, then
 * reaches later screens either from the Intent a click recorded or by building the activity
 * directly. Server results arrive after a delay, so the helpers wait for a toast, a text or a row
 * count before asserting. Native graphics mode lets pixel values of the cropped head pictures be
 * checked.
 */
package com.example.fragment;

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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cn.dravono.BookstoreSharepreference;
import com.example.activity.AccountTest;
import com.example.activity.AddAddressActivity;
import com.example.activity.AddressActivity;
import com.example.activity.BrowseActivity;
import com.example.activity.ModifyAddressActivity;
import com.example.activity.ModifyPasswordActivity;
import com.example.activity.MyCollectActivity;
import com.example.activity.MyPersonalDataActivity;
import com.example.activity.NickNameActivity;
import com.example.activity.SetActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.booksstoreshop.TestApp;
import com.example.clover_project.MyOrderActivity;
import com.example.releasecommodity.MyPublishActivity;
import com.example.shoppingcart.ShoppingCartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Native graphics, so the round head pictures have real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

	/** MainActivity on the 我的 page, once user_zhanshi.php's nickname has arrived. */
	private static MainActivity myPage(String nickname) {
		// The num extra "3" opens the fourth pager page. The wait also covers the moment before
		// the page's views exist, when findViewById still returns null.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("num", "3")).setup().get();
		waitFor(() -> main.findViewById(R.id.nickname_text) != null
				&& nickname.equals(text(main, R.id.nickname_text)));
		return main;
	}

	private static Bitmap head(Activity activity, int id) {
		// Throws ClassCastException if the ImageView holds something other than a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void myPageShowsTheUserAndOpensEachRow() {
		String name = TestApp.registerAndLogin();
		MainActivity main = myPage(name);
		assertEquals(name, text(main, R.id.account_text));
		// The head picture is shown once it has become square, which the round crop produces.
		waitFor(() -> head(main, R.id.headPortrait_image).getWidth() == head(main, R.id.headPortrait_image).getHeight());
		// rows and pages are parallel: clicking rows[i] must start pages[i].
		int[] rows = {R.id.my_shopping, R.id.my_indent, R.id.my_collect, R.id.my_browse, R.id.my_address,
				R.id.my_publish, R.id.my_set};
		Class<?>[] pages = {ShoppingCartActivity.class, MyOrderActivity.class, MyCollectActivity.class,
				BrowseActivity.class, AddressActivity.class, MyPublishActivity.class, SetActivity.class};
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			assertEquals(pages[i].getName(), nextName(main));
		}
		click(main, R.id.my_head);
		Intent personal = next(main);
		assertEquals(MyPersonalDataActivity.class.getName(), personal.getComponent().getClassName());
		assertNotNull(personal.getByteArrayExtra("headpic"));
		((ImageView) main.findViewById(R.id.headPortrait_image)).setImageBitmap(null);
		click(main, R.id.my_head);
		assertNotNull(next(main).getByteArrayExtra("headpic"));
	}

	private static MyPersonalDataActivity personalData(String name) {
		MainActivity main = myPage(name);
		click(main, R.id.my_head);
		// The Intent recorded by the head click is used to build MyPersonalDataActivity, so the
		// page receives the same headpic extra.
		return Robolectric.buildActivity(MyPersonalDataActivity.class, next(main)).setup().get();
	}

	@Test
	public void pictureAndNicknameChange() throws Exception {
		String name = TestApp.registerAndLogin();
		MyPersonalDataActivity data = personalData(name);
		click(data, R.id.head_pic);
		Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// Cancelling the picker raises the no-picture toast; returning a picture replaces the head
		// image.
		shadowOf(data).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals("您未选择图片！！", ShadowToast.getTextOfLatestToast());
		shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AccountTest.picture()));
		Bitmap round = head(data, R.id.head_pic);
		// A transparent corner and the expected color at the center show that the picture was
		// clipped to a circle.
		assertEquals(Color.TRANSPARENT, round.getPixel(0, 0));
		assertEquals(0xff3366cc, round.getPixel(round.getWidth() / 2, round.getHeight() / 2));
		waitForToast("头像修改成功！");
		MainActivity main = myPage(name);
		waitFor(() -> {
			Bitmap shown = head(main, R.id.headPortrait_image);
			int center = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
			// The main page's copy is compared with a tolerance of 16 on the red and blue channels
			// around 0x33 and 0xcc, so small differences in the loaded image still pass.
			return Math.abs(Color.blue(center) - 0xcc) < 16 && Math.abs(Color.red(center) - 0x33) < 16;
		});

		TestApp.assertOpensAndCloses(data, R.id.goto_password, ModifyPasswordActivity.class, R.id.revisepw_top_img1);

		click(data, R.id.goto_nickname);
		assertEquals(NickNameActivity.class.getName(), nextName(data));
		NickNameActivity nickname = Robolectric.setupActivity(NickNameActivity.class);
		// Saving with an empty nickname is refused with a toast and does not send the change.
		click(nickname, R.id.keep_nickname);
		assertEquals("请输入昵称信息！", ShadowToast.getTextOfLatestToast());
		type(nickname, R.id.edit_nickname, "读书人");
		click(nickname, R.id.keep_nickname);
		waitForToast("修改昵称成功！");
		Intent back = next(nickname);
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// After a successful change the page returns to MainActivity on page "3", and myPage waits
		// until the new nickname is shown.
		assertEquals("3", back.getStringExtra("num"));
		TestApp.pause();
		myPage("读书人");
	}

	private static void saveAddress(String name, String tel, String address, String toast) {
		AddAddressActivity add = Robolectric.setupActivity(AddAddressActivity.class);
		type(add, R.id.add_address_name_editText, name);
		type(add, R.id.add_address_call_editText, tel);
		type(add, R.id.add_address_address_editText, address);
		// Old toasts are cleared so that waitForToast cannot match a toast with the same text left
		// by an earlier save.
		ShadowToast.reset();
		click(add, R.id.add_address_butt);
		waitForToast(toast);
	}

	private static ListView addresses(int rows) {
		AddressActivity page = Robolectric.setupActivity(AddressActivity.class);
		ListView list = page.findViewById(R.id.address_listView);
		// Waits for the exact row count, so a list that is still loading or still holds old rows
		// does not pass.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	@Test
	public void addressesAreAddedChangedAndDeletedRowByRow() {
		TestApp.registerAndLogin();
		AddressActivity empty = Robolectric.setupActivity(AddressActivity.class);
		click(empty, R.id.address_textView);
		assertEquals(AddAddressActivity.class.getName(), nextName(empty));
		// Two addresses are saved in order, and the list is expected to show them in that order.
		saveAddress("张三", "13500000001", "北京市海淀区", "添加成功");
		saveAddress("李四", "13500000002", "上海市浦东新区", "添加成功");

		ListView list = addresses(2);
		View first = row(list, 0);
		View second = row(list, 1);
		assertEquals("李四", text(second, R.id.address_name_textView));
		assertEquals("13500000002", text(second, R.id.address_call_textView));
		assertEquals("上海市浦东新区", text(second, R.id.address_add_textView));
		// The change link on row 0 sends that address's name and tel, and the modify page opens
		// with the saved address filled in.
		first.findViewById(R.id.address_change_li).performClick();
		Intent modify = next((Activity) list.getContext());
		assertEquals("张三", modify.getStringExtra("name"));
		assertEquals("13500000001", modify.getStringExtra("tel"));
		ModifyAddressActivity change = Robolectric.buildActivity(ModifyAddressActivity.class, modify).setup().get();
		assertEquals("北京市海淀区", text(change, R.id.modify_address_address_editText));
		type(change, R.id.modify_address_address_editText, "北京市朝阳区");
		click(change, R.id.modify_address_butt);
		waitForToast("修改收货地址成功");
		assertTrue(change.isFinishing());

		list = addresses(2);
		assertEquals("北京市朝阳区", text(row(list, 0), R.id.address_add_textView));
		first = row(list, 0);
		row(list, 1);
		ShadowToast.reset();
		// Deleting row 0 must leave one row, which is the second address.
		first.findViewById(R.id.address_delete_li).performClick();
		waitForToast("删除成功");
		ListView afterDelete = list;
		waitFor(() -> afterDelete.getAdapter().getCount() == 1);
		assertEquals("李四", text(row(list, 0), R.id.address_name_textView));

		ShadowToast.reset();
		// The old modify page now refers to the deleted address, so saving it again must fail.
		click(change, R.id.modify_address_butt);
		waitForToast("修改收货地址失败");
		// With the stored preferences cleared, saving a new address must fail.
		new BookstoreSharepreference(RuntimeEnvironment.getApplication()).clearData();
		saveAddress("王五", "13500000003", "广州市", "添加失败");
	}
}
