/*
 * Drives the trip screens against the stub server: search leading to a trip's detail, its related
 * trips and contact form, paged search with a failed load-more, expanding pictures and prompts, a
 * trip the server lacks, and sharing. The trip helper waits until the related-trips list has laid
 * out a child for every adapter item, and the tests take that as the sign that the trip's reply
 * has been shown. The contact form's submission is checked through what the stub server recorded.
 */
package com.solvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilin.ui.R;
import com.solvilin.ui.TourGlobalCotent;
import com.solvilin.ui.TourSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TripTest extends ServerTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Starts the trip screen as the search list does and waits until the trip is shown. */
	private static TourGlobalCotent trip(Intent intent) {
		TourGlobalCotent trip = Robolectric.buildActivity(TourGlobalCotent.class, intent).setup().get();
		ListView more = (ListView) trip.findViewById(R.id.ls_more);
		// Both sides of the comparison are polled, since the adapter is set and the children laid
		// out only after the reply.
		assertTrue(waitFor(() -> more.getAdapter() != null && more.getChildCount() == more.getAdapter().getCount()));
		return trip;
	}

	private static TourGlobalCotent trip(String key) {
		// The trip id travels as a string extra under this key, spelled with a capital S.
		return trip(new Intent().putExtra("com.Solvilin.ui.main.jx.key", key));
	}

	@Test
	public void searchOpensATripWithItsRelatedTripsAndContactForm() {
		TourSearch search = Robolectric.buildActivity(TourSearch.class).setup().get();
		((EditText) search.findViewById(R.id.et_search)).setText("亲子");
		ListView found = (ListView) search.findViewById(R.id.lv_searchlistview);
		// Typing the text starts the search without a button press; two matches must be laid out
		// as children.
		assertTrue(waitFor(() -> found.getAdapter() != null && found.getChildCount() == 2));
		assertEquals("奈良小鹿亲子游", text(found.getChildAt(1), R.id.tv_jxcontent));
		found.performItemClick(found.getChildAt(1), 1, found.getItemIdAtPosition(1));
		Intent next = nextStarted(search);
		assertEquals(TourGlobalCotent.class.getName(), next.getComponent().getClassName());
		// Search hands over the tapped match's trip id, "5", as a string and not as a model.
		assertEquals("5", next.getStringExtra("com.Solvilin.ui.main.jx.key"));

		TourGlobalCotent trip = trip(next);
		// Page fields are looked up from the activity's content root, so ids inside the custom
		// label view and the service rows are reached through their own containers.
		View page = trip.findViewById(android.R.id.content);
		assertEquals("亲子", text(page, R.id.tv_gridtitlename));
		assertEquals("奈良小鹿亲子游", text(page, R.id.tv_gridtitlecontent));
		assertEquals("￥4500", text(page, R.id.tv_jxprice));
		assertEquals("亲子、自然", text(page, R.id.tv_typename));
		ViewGroup labels = (ViewGroup) trip.findViewById(R.id.cus_lables).findViewById(R.id.ll_lable);
		assertEquals(2, labels.getChildCount());
		assertEquals("自然", text(labels.getChildAt(1), R.id.tv_lable));
		// one row a service slot: 导游/司机 is not included, 签证 carries its note
		ViewGroup services = (ViewGroup) trip.findViewById(R.id.ll_globalfw);
		// Seven service slots in fixed order; index 2 is guide/driver, marked as not included,
		// index 5 the visa with a note, index 6 the insurance with an empty note.
		assertEquals(7, services.getChildCount());
		assertEquals("导游/司机", text(services.getChildAt(2), R.id.tv_typename));
		assertEquals("不含", text(services.getChildAt(2), R.id.tv_typecontent));
		assertEquals("签证", text(services.getChildAt(5), R.id.tv_typename));
		assertEquals("代办个人旅游签证", text(services.getChildAt(5), R.id.tv_typecontent));
		assertEquals("需提前15个工作日提交材料", text(services.getChildAt(5), R.id.tv_typewarm));
		assertEquals("保险", text(services.getChildAt(6), R.id.tv_typename));
		assertEquals("旅游意外险", text(services.getChildAt(6), R.id.tv_typecontent));
		assertEquals("", text(services.getChildAt(6), R.id.tv_typewarm));
		ViewGroup prompts = (ViewGroup) trip.findViewById(R.id.ll_prompts);
		// Trip 5 has two prompts, so the collapsed list already holds all of them.
		assertEquals(2, prompts.getChildCount());
		assertEquals("请提前一周确认行程", text(prompts.getChildAt(1), R.id.tv_teshecontent));
		ListView more = (ListView) trip.findViewById(R.id.ls_more);
		assertEquals(1, more.getChildCount());
		assertEquals("东京迪士尼亲子游", text(more.getChildAt(0), R.id.tv_jxcontent));

		trip.findViewById(R.id.btn_submit).performClick();
		// The submit button opens a contact dialog with the trip's category already in the
		// destination field.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("亲子", ((EditText) dialog.findViewById(R.id.dged_mudidi)).getText().toString());
		((EditText) dialog.findViewById(R.id.dged_lianxiren)).setText("王小明");
		((EditText) dialog.findViewById(R.id.dged_lianxidianhua)).setText("13912345678");
		// Sending posts to the stub server, which records name, phone and destination joined by
		// spaces; success toasts and closes the dialog.
		dialog.findViewById(R.id.dgbtn_submit).performClick();
		assertTrue(waitFor(() -> "提示:亲,提交数据成功,稍后我们客户将与你沟通！".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("王小明 13912345678 亲子"), server.contacts());

		// A related trip opens a new trip screen with id "1" and finishes this one, so trips do
		// not stack up.
		more.performItemClick(more.getChildAt(0), 0, more.getItemIdAtPosition(0));
		next = nextStarted(trip);
		assertEquals(TourGlobalCotent.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("com.Solvilin.ui.main.jx.key"));
		assertTrue(trip.isFinishing());
		assertEquals("东京迪士尼亲子游", text(trip(next).findViewById(android.R.id.content), R.id.tv_gridtitlecontent));
	}

	@Test
	public void searchLoadsTheNextPageOfMatches() {
		TourSearch search = Robolectric.buildActivity(TourSearch.class).setup().get();
		((EditText) search.findViewById(R.id.et_search)).setText("美食");
		ListView found = (ListView) search.findViewById(R.id.lv_searchlistview);
		// The query matches five trips, served as a page of 4 and a page of 1.
		assertTrue(waitFor(() -> found.getAdapter() != null && found.getCount() == 4));
		// a failed load-more, then the overlay's retry: page 1 once
		failPageAndRetry(found, search.findViewById(R.id.cs_swipe), search.findViewById(R.id.rl_globalgiflayout));
		// After the failed load and the retry the count is still 4, so page one was not added
		// twice; the next pull-up then appends the fifth match.
		assertEquals(4, found.getCount());
		pullUp(found, search.findViewById(R.id.cs_swipe));
		assertTrue(waitFor(() -> found.getCount() == 5));
		assertEquals("神户牛排美食", text(found.getChildAt(found.getChildCount() - 1), R.id.tv_jxcontent));
	}

	@Test
	public void allPicturesAndAllPromptsExpandAndCollapse() {
		TourGlobalCotent trip = trip("1");
		GridView grid = (GridView) trip.findViewById(R.id.global_gridview);
		ViewGroup prompts = (ViewGroup) trip.findViewById(R.id.ll_prompts);
		// Trip 1 shows three pictures and three prompts while collapsed.
		assertEquals(3, grid.getChildCount());
		assertEquals(3, prompts.getChildCount());

		trip.findViewById(R.id.ll_gridviewjiantou).performClick();
		trip.findViewById(R.id.ll_promptsmores).performClick();
		// the grid inside the scroll view lays out all its rows
		assertTrue(waitFor(() -> grid.getChildCount() == 5));
		assertEquals(5, prompts.getChildCount());
		assertEquals("雨天部分项目可能暂停", text(prompts.getChildAt(4), R.id.tv_teshecontent));

		trip.findViewById(R.id.ll_gridviewjiantou).performClick();
		trip.findViewById(R.id.ll_promptsmores).performClick();
		// A second click on each control collapses it back to three.
		assertTrue(waitFor(() -> grid.getChildCount() == 3));
		assertEquals(3, prompts.getChildCount());
	}

	@Test
	public void aTripTheServerLacksStillAnswersTaps() {
		TourGlobalCotent trip = Robolectric.buildActivity(TourGlobalCotent.class,
				new Intent().putExtra("com.Solvilin.ui.main.jx.key", "999")).setup().get();
		// Id 999 is unknown to the stub server, so loading fails with a toast.
		assertTrue(waitFor(() -> "提示:亲,查询数据失败了！".equals(ShadowToast.getTextOfLatestToast())));
		trip.findViewById(R.id.ll_gridviewjiantou).performClick();
		// With no trip loaded, each expander only toasts that nothing more exists, and the contact
		// dialog opens with an empty destination.
		assertEquals("提示:没有更多图片！", ShadowToast.getTextOfLatestToast());
		trip.findViewById(R.id.ll_promptsmores).performClick();
		assertEquals("提示:没有更多信息！", ShadowToast.getTextOfLatestToast());
		trip.findViewById(R.id.btn_submit).performClick();
		assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dged_mudidi)).getText().toString());
	}

	@Test
	public void shareHandsTheTripToTheChooser() {
		TourGlobalCotent trip = trip("1");
		// ll_phone is the share control; it starts a chooser wrapping a send intent.
		trip.findViewById(R.id.ll_phone).performClick();
		Intent chooser = nextStarted(trip);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("东京迪士尼亲子游", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the trip's category, a newline, then the share link built with the trip's
		// id.
		assertEquals("亲子\nhttp://www.travelsite.example/share/jx.php?id=1001", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
