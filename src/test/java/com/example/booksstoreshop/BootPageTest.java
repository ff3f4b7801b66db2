/*
 * Checks the boot guide under Robolectric. With no saved login, it shows a two-page pager whose
 * button appears only on the last page and opens LoginActivity. With a login saved through
 * BookstoreSharepreference, it forwards straight to MainActivity. Each test builds the activity
 * itself and reads the launched Intent from the activity's shadow.
 */
package com.example.booksstoreshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn.dravono.BookstoreSharepreference;
import com.cn.dravono.BootPageActivity;
import com.example.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootPageTest {

	@Test
	public void guideShowsButtonOnLastPageAndOpensLogin() {
		BootPageActivity boot = Robolectric.setupActivity(BootPageActivity.class);
		ViewPager pager = boot.findViewById(R.id.boot_page_viewpager);
		View button = boot.findViewById(R.id.boot_page_btn);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(View.GONE, button.getVisibility());
		pager.setCurrentItem(1);
		assertEquals(View.VISIBLE, button.getVisibility());
		// Paging back to 0 checks that the button hides again, not only that it appears once.
		pager.setCurrentItem(0);
		assertEquals(View.GONE, button.getVisibility());
		pager.setCurrentItem(1);
		button.performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(boot).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedLoginGoesStraightToMain() {
		// The login is saved before setupActivity, because the redirect is expected to have been
		// started by the time setup returns.
		new BookstoreSharepreference(RuntimeEnvironment.getApplication()).putdate("13800000000", "a", "1");
		BootPageActivity boot = Robolectric.setupActivity(BootPageActivity.class);
		assertEquals(MainActivity.class.getName(),
				shadowOf(boot).getNextStartedActivity().getComponent().getClassName());
	}
}
