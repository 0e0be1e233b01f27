/*
 * Opens the home tab, waits until all five image slots have drawables and the progress bar is
 * gone, then taps the third image and checks the page it opens. The slot views are looked up
 * before loading, because their ids are not kept once filled, and the same ImageView objects are
 * then polled.
 */
package com.solvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourHomeHtml5Model;
import com.solvilin.ui.R;
import com.solvilin.ui.TourHtml5Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {

	/**
	 * The five image slots in screen order; images[2] is the third.
	 */
	private static final int[] IMAGES = { R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five };

	@Test
	public void imagesLoadAndATapOpensItsPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.btn_container_home)).getChildAt(0).performClick();
		// Runs the queued tab transaction so the home fragment's views exist.
		main.getSupportFragmentManager().executePendingTransactions();
		// the slots lose their ids once filled
		ImageView[] images = new ImageView[IMAGES.length];
		for (int i = 0; i < IMAGES.length; i++) {
			images[i] = (ImageView) main.findViewById(IMAGES[i]);
		}
		// The progress bar shows while the images load.
		assertEquals(View.VISIBLE, main.findViewById(R.id.pro_one).getVisibility());
		assertTrue(waitFor(() -> {
			for (ImageView image : images) {
				// A slot counts as loaded once it has a drawable.
				if (image.getDrawable() == null) {
					return false;
				}
			}
			return true;
		}));
		assertEquals(View.GONE, main.findViewById(R.id.pro_one).getVisibility());

		images[2].performClick();
		Intent next = nextStarted(main);
		assertEquals(TourHtml5Content.class.getName(), next.getComponent().getClassName());
		// The third image carries model id 3, which the opened page adds to its URL.
		TourHomeHtml5Model model = (TourHomeHtml5Model) next.getSerializableExtra("com.Solvilin.ui.main.webview.key");
		assertEquals("3", model.getAPPindex_id());
		TourHtml5Content page = Robolectric.buildActivity(TourHtml5Content.class, next).setup().get();
		assertEquals("http://www.travelhost.example/pages/home.html?id=3",
				shadowOf((WebView) page.findViewById(R.id.wb_html)).getLastLoadedUrl());
	}
}
