/*
 * Exercises the hot tab: opening a row's page and sending its contact dialog, paging by pulling up
 * until the server has no more rows, showing the kept first page when the server is stopped, and a
 * failed page followed by a retry on both the hot list and the global list. hotTab builds the main
 * screen and runs the tab transaction; count reads the adapter size and returns -1 while there is
 * none, so waits on a count never pass early.
 */
package com.solvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.solvilin.fragment.FragmentGlobal;
import com.solvilin.fragment.MainActivity;
import com.solvilin.model.HotModel;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourHotHtml5Cotent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HotTest extends ServerTest {

	private static MainActivity hotTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.btn_container_global)).getChildAt(0).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		return main;
	}

	private static int count(ListView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	@Test
	public void rowOpensTheHotPageWhoseFormReachesTheServer() {
		// With a user logged in, the contact dialog takes its name and phone from the app instead
		// of typed fields.
		TourApplication.getInstance().setUserName("13800000000");
		TourApplication.getInstance().setUserNick("小旅");
		MainActivity main = hotTab();
		ListView list = (ListView) main.findViewById(R.id.lv_hot);
		// Waits for both the row count and laid-out children, since the click below passes
		// getChildAt(1).
		assertTrue(waitFor(() -> count(list) == 4 && list.getChildCount() > 1));
		// Position 1 is the second row, the place the model assert names.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		Intent next = nextStarted(main);
		assertEquals(TourHotHtml5Cotent.class.getName(), next.getComponent().getClassName());
		HotModel hot = (HotModel) next.getSerializableExtra("com.solvilin.fragment.hot.key");
		assertEquals("京都", hot.getName());

		TourHotHtml5Cotent page = Robolectric.buildActivity(TourHotHtml5Cotent.class, next).setup().get();
		assertEquals("http://www.travelhost.example/pages/hot.html?id=2",
				shadowOf((WebView) page.findViewById(R.id.wb_html)).getLastLoadedUrl());

		page.findViewById(R.id.btn_submit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's destination is filled in from the row's model.
		assertEquals("京都", ((EditText) dialog.findViewById(R.id.dged_mudidi)).getText().toString());
		dialog.findViewById(R.id.dgbtn_submit).performClick();
		assertTrue(waitFor(() -> "提示:亲,提交数据成功,稍后我们客户将与你沟通！".equals(ShadowToast.getTextOfLatestToast())));
		// A successful submit closes the dialog.
		assertFalse(dialog.isShowing());
		// The line the server recorded joins the logged-in nick, number and destination.
		assertEquals(Arrays.asList("小旅 13800000000 京都"), server.contacts());
	}

	@Test
	public void pullingUpAddsPagesAndTheFirstStaysForOffline() {
		MainActivity main = hotTab();
		ListView list = (ListView) main.findViewById(R.id.lv_hot);
		assertTrue(waitFor(() -> count(list) == 4));
		View swipe = main.findViewById(R.id.cs_swipehot);
		pullUp(list, swipe);
		// The first page has 4 rows and the second adds 2, making 6.
		assertTrue(waitFor(() -> count(list) == 6));
		assertEquals("清迈", ((HotModel) list.getAdapter().getItem(5)).getName());
		pullUp(list, swipe);
		// A third pull brings no rows, only a toast, and the count stays at 6.
		assertTrue(waitFor(() -> "提示:亲,没有更多数据了！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(6, count(list));

		// without the server the tab shows the first page it kept, under the retry overlay
		server.stop();
		// A fresh tab after the server stops shows the first page it kept, not the 6 rows loaded
		// since.
		MainActivity offline = hotTab();
		View overlay = offline.findViewById(R.id.rl_hotgiflayout);
		assertTrue(waitFor(() -> overlay.getVisibility() == View.VISIBLE));
		ListView kept = (ListView) offline.findViewById(R.id.lv_hot);
		assertEquals(4, count(kept));
		assertEquals("东京", ((HotModel) kept.getAdapter().getItem(0)).getName());
	}

	@Test
	public void retryAfterAFailedPageShowsTheFirstPageOnce() {
		MainActivity main = hotTab();
		ListView list = (ListView) main.findViewById(R.id.lv_hot);
		// the kept rows show at once; the first reply replaces their adapter
		Object kept = list.getAdapter();
		// Waiting for a new adapter instance keeps the kept rows from being taken for the reply.
		assertTrue(waitFor(() -> list.getAdapter() != kept && count(list) == 4));
		// After a failed page and a retry the list must hold the first page once, 4 rows rather
		// than 8.
		failPageAndRetry(list, main.findViewById(R.id.cs_swipehot), main.findViewById(R.id.rl_hotgiflayout));
		assertEquals(4, count(list));

		// the earlier global tab
		FragmentGlobal global = new FragmentGlobal();
		// Replacing the tab content with a new FragmentGlobal makes it run its own first load.
		main.getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, global).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		// The rows are looked up under the fragment's own view, not through the activity.
		ListView rows = (ListView) global.getView().findViewById(R.id.lv_globallistview);
		assertTrue(waitFor(() -> count(rows) == 4));
		failPageAndRetry(rows, global.getView().findViewById(R.id.cs_swipe), global.getView().findViewById(R.id.rl_globalgiflayout));
		assertEquals(4, count(rows));
	}
}
