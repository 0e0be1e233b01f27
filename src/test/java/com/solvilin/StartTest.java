/*
 * Checks the app's start-up and tab switching. After the splash, a first run goes through the
 * guide to the main screen on the ball tab, and a later run opens the main screen directly. A back
 * press during the splash cancels its delayed start, and each bottom button shows only its own
 * tab. TAB_BUTTONS and TAB_VIEWS are paired by index, so the two arrays must stay in the same tab
 * order.
 */
package com.solvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.solvilin.fragment.MainActivity;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.welcome.SplashActivity;
import com.solvilin.welcome.TourGuideAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

	/**
	 * The splash must start nothing during setup, start its next screen only after the looper has
	 * run, and finish itself afterwards.
	 */
	private Intent afterSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(shadowOf(splash).getNextStartedActivity() == null);
		Intent next = nextStarted(splash);
		assertTrue(splash.isFinishing());
		return next;
	}

	// a view of each tab's own layout, in tab order
	private static final int[] TAB_VIEWS = { R.id.pro_one, R.id.lv_booklistview, R.id.gallery, R.id.lv_hot,
			R.id.ll_loginview };
	/**
	 * Each entry is a container whose first child is the button that gets clicked.
	 */
	private static final int[] TAB_BUTTONS = { R.id.btn_container_home, R.id.btn_container_books,
			R.id.btn_container_ball, R.id.btn_container_global, R.id.btn_container_account };

	/**
	 * A tab whose fragment view was never created has no marker view and counts as hidden;
	 * otherwise the marker's parent must be shown with all its ancestors visible.
	 */
	private static boolean shown(MainActivity main, int tab) {
		View v = main.findViewById(TAB_VIEWS[tab]);
		return v != null && ((View) v.getParent()).isShown();
	}

	@Test
	public void firstRunGoesThroughTheGuideToTheBallTab() {
		// With ServerTest's reset and no one-time flag cleared, the splash treats this as a first
		// run and opens the guide.
		Intent guide = afterSplash();
		assertEquals(TourGuideAnimation.class.getName(), guide.getComponent().getClassName());
		TourGuideAnimation animation = Robolectric.buildActivity(TourGuideAnimation.class, guide).setup().get();
		animation.findViewById(R.id.bt_guide).performClick();
		Intent next = nextStarted(animation);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Coming from the guide, the main screen shows tab 2, the ball tab, and not tab 0; the
		// first-run flag must be false afterwards.
		assertTrue(shown(main, 2));
		assertFalse(shown(main, 0));
		assertFalse(TourApplication.getInstance().getOneTime());
	}

	@Test
	public void backDuringTheSplashOpensNothingLater() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		// Four seconds of looper time let any start the splash scheduled come due; after back and
		// destroy, none may appear.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void laterRunWithoutUserOpensTheMainScreen() {
		// A cleared one-time flag makes this a later run, and with no stored user the splash goes
		// straight to the main screen.
		TourApplication.getInstance().setOneTime(false);
		Intent next = afterSplash();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void eachTabButtonShowsItsFragmentOnly() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < TAB_BUTTONS.length; i++) {
			View button = ((ViewGroup) main.findViewById(TAB_BUTTONS[i])).getChildAt(0);
			button.performClick();
			// Pending fragment transactions are run after each click, so the visibility checks see
			// the switch that click made.
			main.getSupportFragmentManager().executePendingTransactions();
			for (int j = 0; j < TAB_VIEWS.length; j++) {
				assertEquals("tab " + j + " after button " + i, i == j, shown(main, j));
			}
			// The clicked button must also be marked selected, for every tab in turn.
			assertTrue(button.isSelected());
		}
	}
}
