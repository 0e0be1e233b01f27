/*
 * Drives the road-book screens end to end under Robolectric against the stub server that
 * ServerTest starts. It covers the books tab's paging, refresh and retry, the itinerary built from
 * a parsed route reply, the event map and its navigation hand-off, the country guide and the
 * user's own books. Each test builds an activity and waits on the main looper with waitFor or
 * nextStarted until the replies arrive. It then reads rows through row and text, which inflate
 * adapter views afresh instead of using laid-out children. Screens are chained by building each
 * next activity from the Intent the previous one started, so every step checks exactly what was
 * handed over.
 */
package com.solvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.solvilin.constent.Const;
import com.solvilin.data.ImportData;
import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourCountryContentModel;
import com.solvilin.model.TourMybooksModel;
import com.solvilin.model.TreeDayContentModel;
import com.solvilin.model.TreelineModel;
import com.solvilin.network.HttpClientService;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourCountryContent;
import com.solvilin.ui.TourMybooks;
import com.solvilin.ui.TourMybooksDongTai;
import com.solvilin.ui.TourNavigation;
import com.solvilin.ui.TourScnecspotContent;
import com.solvilin.ui.TourTreeLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** The road books: the books tab, an itinerary with its events and maps, the country guide and the user's own books. */
@RunWith(RobolectricTestRunner.class)
public class RoadBookTest extends ServerTest {

	@Test
	public void booksTabPagesTheCasesAndOpensTheTappedCasesRoute() throws Exception {
		// setup() takes the activity through create, start and resume, so the tab buttons and
		// their fragment container exist before booksTab clicks one.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// booksTab has already waited for the first page of four rows, so this assertion reads
		// loaded data and not an empty list.
		ListView list = booksTab(main);
		assertEquals("【东京亲子五日游】", text(row(list, 0), R.id.tv_zhname));
		// The pull-up loads the next page on a background reply, so the count is polled; 4 rows
		// plus a page of 2 gives 6.
		pullUp(list, main.findViewById(R.id.cs_swipebook));
		assertTrue(waitFor(() -> list.getCount() == 6));
		// The first row is read again to show that the second page was appended and did not
		// replace the first.
		assertEquals("【东京亲子五日游】", text(row(list, 0), R.id.tv_zhname));
		assertEquals("【奈良小鹿一日】", text(row(list, 5), R.id.tv_zhname));

		// an appended row opens its own case's route
		list.performItemClick(row(list, 5), 5, 0);
		// nextStarted pumps the looper because the route screen may be started only after the
		// click's work has run on it.
		Intent next = nextStarted(main);
		assertEquals(TourTreeLine.class.getName(), next.getComponent().getClassName());
		// The route travels as a Serializable extra under this exact key; row 5's main route
		// differs from row 0's, so a wrong index shows up here.
		TreelineModel route = (TreelineModel) next.getSerializableExtra("com.solvilin.ui.tourlines.key");
		assertEquals("大阪—奈良", route.getMainroute());
	}

	@Test
	public void booksTabSaysWhenNoPageIsLeftAndARefreshStartsAgain() throws Exception {
		// The stub server serves two pages of cases, 4 and 2 rows, and this test walks past the
		// end and back.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = booksTab(main);
		pullUp(list, main.findViewById(R.id.cs_swipebook));
		assertTrue(waitFor(() -> list.getCount() == 6));
		// A third pull finds no further page, so the screen only toasts and the count must stay at
		// 6.
		pullUp(list, main.findViewById(R.id.cs_swipebook));
		assertTrue(waitFor(() -> "提示:亲,没有更多数据了！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(6, list.getCount());

		// The list is put back at its top and given time to settle, so the downward drag is taken
		// as a pull-to-refresh and not as a list scroll.
		list.setSelection(0);
		settle(100);
		// A positive dy drags downward, which refreshes and drops the list back to the first page
		// of 4 rows.
		swipe(main.findViewById(R.id.cs_swipebook), 200);
		assertTrue(waitFor(() -> list.getCount() == 4));
		assertEquals("【东京亲子五日游】", text(row(list, 0), R.id.tv_zhname));
		// After the refresh a pull-up must load page two again, reaching 6 rows with the same last
		// case, which shows the page counter was reset and not left past the end.
		pullUp(list, main.findViewById(R.id.cs_swipebook));
		assertTrue(waitFor(() -> list.getCount() == 6));
		assertEquals("【奈良小鹿一日】", text(row(list, 5), R.id.tv_zhname));
	}

	@Test
	public void booksTabRetryAfterAFailedPageShowsTheFirstPageOnce() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = booksTab(main);
		// failPageAndRetry fails the load-more with the server down, then retries through the
		// overlay; 4 rows afterwards, not 8, means the retry loaded page one a single time.
		failPageAndRetry(list, main.findViewById(R.id.cs_swipebook), main.findViewById(R.id.rl_bookegiflayout));
		assertEquals(4, list.getCount());
	}

	@Test
	public void itineraryShowsTheDaysAndLeadsFromAnEventToItsMapAndNavigation() throws Exception {
		// routeIntent builds the intent from the stub server's reply for road book 1001, the same
		// way the screens that open a route do.
		TourTreeLine line = Robolectric.buildActivity(TourTreeLine.class, routeIntent("1001")).setup().get();
		assertEquals("小旅", ((TextView) line.findViewById(R.id.tv_nickname)).getText().toString());
		assertEquals("2015-06-01", ((TextView) line.findViewById(R.id.tv_datetime)).getText().toString());
		ListView list = (ListView) line.findViewById(R.id.TreeListview);
		// One row comes before the days and one after, with one row for each of route 1001's three
		// days, so the days sit at positions 1 to 3.
		assertEquals(1 + 3 + 1, list.getCount());
		assertEquals("Day1", text(row(list, 1), R.id.tv_treetime));
		ViewGroup day1 = (ViewGroup) row(list, 1).findViewById(R.id.ll_viewcotent);
		// Day 1's three events are inflated as children of its ll_viewcotent; the first is a
		// flight and shows its place in the traffic text, the others in the content text.
		assertEquals(3, day1.getChildCount());
		assertEquals("羽田机场", text(day1.getChildAt(0), R.id.tv_treetraffictext));
		assertEquals("新宿华盛顿酒店", text(day1.getChildAt(1), R.id.tv_treecontent));
		assertEquals("浅草寺", text(day1.getChildAt(2), R.id.tv_treecontent));
		// Position 3 is the third day, which has two events, matching the day sizes 3, 3, 2 that
		// ImportDataTest reads from the same reply.
		assertEquals(2, ((ViewGroup) row(list, 3).findViewById(R.id.ll_viewcotent)).getChildCount());

		// The test expects the scenic-spot screen to be started inside the click, so it reads the
		// next started activity without pumping the looper.
		day1.getChildAt(2).performClick();
		Intent next = shadowOf(line).getNextStartedActivity();
		assertEquals(TourScnecspotContent.class.getName(), next.getComponent().getClassName());
		TreeDayContentModel event = (TreeDayContentModel) next.getSerializableExtra("com.solvilin.ui.scnecspotcontent.key");
		assertEquals("浅草寺", event.getDestination());

		// The spot screen is built from the very intent the event click produced, so it checks
		// what the event hands over.
		TourScnecspotContent spot = Robolectric.buildActivity(TourScnecspotContent.class, next).setup().get();
		assertEquals("浅草寺", ((TextView) spot.findViewById(R.id.tv_address)).getText().toString());
		MapView map = (MapView) spot.findViewById(R.id.mv_mapview);
		// markers reads the map's own marker list; one marker must sit at the event's coordinates,
		// 35.71 and 139.80, compared within 1e-9.
		Marker marker = markers(map).get(0);
		assertEquals(1, markers(map).size());
		assertEquals(35.71, marker.getPosition().latitude, 1e-9);
		assertEquals(139.80, marker.getPosition().longitude, 1e-9);
		// a tap on the marker shows its info window; a tap on that opens the navigation
		Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
		// The marker's position is turned into screen pixels through the map's projection, so the
		// synthetic tap lands on the marker itself.
		tap(map, p.x, p.y);
		View info = map.findViewById(R.id.title);
		assertEquals("浅草寺", ((TextView) info).getText().toString());
		((View) info.getParent()).performClick();
		// The navigation screen gets the target as double extras; the default of 0 means a missing
		// extra would read as 0 and fail the comparison.
		next = nextStarted(spot);
		assertEquals(TourNavigation.class.getName(), next.getComponent().getClassName());
		assertEquals(35.71, next.getDoubleExtra(Const.IntentKey.IntentTourlatitude, 0), 1e-9);
		assertEquals(139.80, next.getDoubleExtra(Const.IntentKey.IntentTourlongitude, 0), 1e-9);

		// The navigation screen, built from the same intent, must show that single target as the
		// only marker.
		TourNavigation navigation = Robolectric.buildActivity(TourNavigation.class, next).setup().get();
		List<Marker> target = markers((MapView) navigation.findViewById(R.id.navigationmap));
		assertEquals(1, target.size());
		assertEquals(35.71, target.get(0).getPosition().latitude, 1e-9);
		assertEquals(139.80, target.get(0).getPosition().longitude, 1e-9);
	}

	@Test
	public void itineraryShowsAnEventWhoseCategoryHasNoIcon() throws Exception {
		// Category 9 is set on day 1's first event through the extra before the screen is built;
		// the test expects that event still to show its text in the traffic field.
		Intent intent = routeIntent("1001");
		((TreelineModel) intent.getSerializableExtra("com.solvilin.ui.tourlines.key")).getTimedays().get(0).get(0).setCategory_id("9");
		TourTreeLine line = Robolectric.buildActivity(TourTreeLine.class, intent).setup().get();
		ViewGroup day1 = (ViewGroup) row((ListView) line.findViewById(R.id.TreeListview), 1).findViewById(R.id.ll_viewcotent);
		assertEquals("羽田机场", text(day1.getChildAt(0), R.id.tv_treetraffictext));
	}

	@Test
	public void countryGuideShowsTheCountryAndItsSections() throws Exception {
		TourTreeLine line = Robolectric.buildActivity(TourTreeLine.class, routeIntent("1001")).setup().get();
		// The country link starts the guide screen; nextStarted pumps the looper in case the start
		// waits for the country reply.
		line.findViewById(R.id.tv_countrycontent).performClick();
		Intent next = nextStarted(line);
		assertEquals(TourCountryContent.class.getName(), next.getComponent().getClassName());
		TourCountryContentModel model = (TourCountryContentModel) next.getSerializableExtra("com.solvilin.ui.tourcountry.key");
		assertEquals("日本", model.getCountriesmodel().getCountries_name());

		// Built from the handed-over model, the guide shows the country name and the route's main
		// route in its header.
		TourCountryContent country = Robolectric.buildActivity(TourCountryContent.class, next).setup().get();
		assertEquals("日本", ((TextView) country.findViewById(R.id.tv_countryname)).getText().toString());
		assertEquals("东京—京都", ((TextView) country.findViewById(R.id.tv_content)).getText().toString());
		ListView list = (ListView) country.findViewById(R.id.lv_countrycontentlistview);
		// One row comes before six section rows; rows 1, 2, 4 and 6 are each read through their
		// section's own container id.
		assertEquals(1 + 6, list.getCount());
		assertEquals("车辆靠左行驶，过马路请走人行横道。", text(row(list, 1).findViewById(R.id.ll_jiaotong), R.id.tv_content));
		assertEquals("日语", text(row(list, 2).findViewById(R.id.ll_yuyan), R.id.tv_content));
		assertEquals("日元（JPY）", text(row(list, 4).findViewById(R.id.ll_huobi), R.id.tv_content));
		assertEquals("比北京时间快1小时", text(row(list, 6).findViewById(R.id.ll_thejetlag), R.id.tv_content));

		((Spinner) country.findViewById(R.id.sp_countryitemarr)).setSelection(2);
		// Picking spinner entry 2 scrolls the list so that section's row comes first; the scroll
		// happens on the looper, so the first visible position is polled.
		assertTrue(waitFor(() -> list.getFirstVisiblePosition() == 2));
	}

	@Test
	public void myBooksOpenTheFinishedRouteOrTheServiceStates() throws Exception {
		// Setting a user name makes the books screen request that user's books from the stub
		// server.
		TourApplication.getInstance().setUserName("13800000000");
		TourMybooks books = Robolectric.buildActivity(TourMybooks.class).setup().get();
		ListView list = (ListView) books.findViewById(R.id.lv_mybookslistview);
		// The adapter is set only once the reply has been handled, so the test waits for it before
		// counting rows.
		assertTrue(waitFor(() -> list.getAdapter() != null));
		assertEquals(2, list.getCount());
		assertEquals("东京—京都", text(row(list, 0), R.id.tv_typename));
		assertEquals("[制作完成]", text(row(list, 0), R.id.tv_status));
		assertEquals("[正在制作]", text(row(list, 1), R.id.tv_status));

		// A finished book opens its route screen with the route model; an unfinished one opens the
		// service-state screen.
		list.performItemClick(row(list, 0), 0, 0);
		Intent next = nextStarted(books);
		assertEquals(TourTreeLine.class.getName(), next.getComponent().getClassName());
		assertEquals("东京—京都", ((TreelineModel) next.getSerializableExtra("com.solvilin.ui.tourlines.key")).getMainroute());

		list.performItemClick(row(list, 1), 1, 0);
		next = nextStarted(books);
		assertEquals(TourMybooksDongTai.class.getName(), next.getComponent().getClassName());
		// This key differs from the route key in letter case; extra keys are case-sensitive, so it
		// must match the sender exactly.
		assertEquals("1003", ((TourMybooksModel) next.getSerializableExtra("com.Solvilin.ui.books.status.key")).getRoadbook_id());
		TourMybooksDongTai states = Robolectric.buildActivity(TourMybooksDongTai.class, next).setup().get();
		ListView rows = (ListView) states.findViewById(R.id.lv_mybooksdongtailistview);
		// ticket, hotel, guide, car, phone card, visa, insurance
		String[] done = { "[完成]", "[完成]", "", "", "[完成]", "", "[完成]" };
		// Seven service rows; a done row shows "[完成]" as its status, an undone row shows an empty
		// status.
		assertEquals(done.length, rows.getCount());
		for (int i = 0; i < done.length; i++) {
			View item = row(rows, i);
			assertEquals("row " + i, done[i], text(item, R.id.tv_status));
			// The progress view must be visible exactly when the status is empty, so row i pairs
			// its text with its progress state.
			assertEquals("row " + i, done[i].isEmpty(), item.findViewById(R.id.progress).getVisibility() == View.VISIBLE);
		}
		// a finished row recycled for an unfinished item
		assertEquals("", text(rows.getAdapter().getView(2, row(rows, 0), rows), R.id.tv_status));
	}

	/** Opens the books tab and waits for its first page. */
	private static ListView booksTab(MainActivity main) throws Exception {
		((ViewGroup) main.findViewById(R.id.btn_container_books)).getChildAt(0).performClick();
		// The tab click commits a fragment transaction; running the pending transactions now puts
		// lv_booklistview into the view tree before it is looked up.
		main.getSupportFragmentManager().executePendingTransactions();
		ListView list = (ListView) main.findViewById(R.id.lv_booklistview);
		// The first page holds four cases, and the adapter is set only after the reply, so both
		// are polled together.
		assertTrue(waitFor(() -> list.getAdapter() != null && list.getCount() == 4));
		return list;
	}

	/** The route intent the app's callers build: the server's route reply, parsed by ImportData. */
	private static Intent routeIntent(String roadbookId) throws Exception {
		// The request goes through the proxy that ServerTest sets, so the stub server answers it
		// whatever host the URL names.
		String reply = HttpClientService.httpPost("http://www.travelhost.example/api/newselectlus.php",
				Collections.singletonMap("roadbook_id", roadbookId), null);
		// SetTourLineData returns null for a road book the server lacks, as ImportDataTest shows,
		// so an unknown id puts a null extra into the intent.
		return new Intent().putExtra("com.solvilin.ui.tourlines.key", ImportData.SetTourLineData(reply));
	}

	private static View row(ListView list, int position) {
		// A null convertView makes the adapter inflate a fresh row, so any position can be read
		// whether laid out or not, and no recycled view carries state over.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	private static List<Marker> markers(MapView map) throws Exception {
		// The markers list is a declared field of AMap read through reflection; if the field is
		// absent, getDeclaredField throws and the test fails.
		Field field = AMap.class.getDeclaredField("markers");
		field.setAccessible(true);
		return (List<Marker>) field.get(map.getMap());
	}

	private static void tap(View view, float x, float y) {
		// Down and up at the same point, 50 ms apart, form a tap and not a drag or a long press.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

}
