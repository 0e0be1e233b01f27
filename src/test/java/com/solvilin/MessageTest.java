/*
 * Loads the logged-in user's messages into TourMessage, pages them by pulling up, and checks that
 * a failed pull does not move the page on. count returns 0 while no adapter is set, and row builds
 * an item view straight from the adapter so that rows off screen can be read as well.
 */
package com.solvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The logged-in user's messages, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ServerTest {

	private static int count(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static String row(ListView list, int position) {
		// Passing null as the recycled view makes the adapter build a fresh row for any position.
		View item = list.getAdapter().getView(position, null, list);
		return ((TextView) item.findViewById(R.id.tv_message)).getText() + " "
				+ ((TextView) item.findViewById(R.id.tv_content)).getText();
	}

	@Test
	public void listsTheUsersMessagesAndLoadsTheNextPage() {
		TourApplication.getInstance().setUserName("13800000000");
		TourMessage screen = Robolectric.buildActivity(TourMessage.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_message);
		// The first page holds 4 messages, read by position below.
		assertTrue(waitFor(() -> count(list) == 4));
		// both first-page requests (from onCreate and onResume) have answered
		settle(500);
		assertEquals(4, count(list));
		assertEquals("【系统消息】 您的路书《东京—京都》已制作完成", row(list, 0));
		assertEquals("【系统消息】 酒店已确认", row(list, 3));

		View swipe = screen.findViewById(R.id.cs_swipemessage);
		// a pull-up whose reply fails leaves the next one on page 2
		server.setDown(true);
		pullUp(list, swipe);
		settle(500);
		// With the server back, the next pull must ask for page 2 and append two rows, making 6.
		server.setDown(false);
		pullUp(list, swipe);
		assertTrue(waitFor(() -> count(list) == 6));
		assertEquals("【系统消息】 您的路书《东京—京都》已制作完成", row(list, 0));
		assertEquals("【系统消息】 国庆特惠活动开始了", row(list, 4));
		assertEquals("【系统消息】 欢迎注册，开启您的旅程", row(list, 5));

		// The last pull starts once the page-2 load has settled; with no more pages the count
		// stays at 6 and the no-more-data toast shows.
		settle(500);
		pullUp(list, swipe);
		assertTrue(waitFor(() -> "提示:亲,没有更多数据了！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(6, count(list));
	}
}
