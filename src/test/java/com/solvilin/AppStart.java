/*
 * Chains the screens by taking each started intent, building its activity through show and
 * snapping it before going on, so the order splash, guide, main comes from what each screen
 * starts. Each snapshot is drawn into a fixed-size bitmap, and the console lines trace which
 * screen was shown and which file was written.
 */
package com.solvilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): starts the app from its launcher intent, as a first run, with the replacement
 * server, lets the splash and the guide run as a user would, and writes a PNG of each screen under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {

	@Test
	public void start() throws IOException {
		TourApplication app = TourApplication.getInstance();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// The launcher activity is looked up from the manifest rather than named; get(0) fails
		// when none is declared.
		ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(app, info.activityInfo.name);
		Activity screen = show(launcher, "1-splash");
		Intent next = nextStarted(screen);
		screen = show(next, "2-guide");
		screen.findViewById(R.id.bt_guide).performClick();
		System.out.println("tapped the guide's button");
		next = nextStarted(screen);
		screen = show(next, "3-main");
		// Gives the main screen's loads time to fill it before the last snapshot.
		settle(3000);
		snap(screen, "4-main-loaded");
	}

	@SuppressWarnings("unchecked")
	private Activity show(Intent intent, String name) throws IOException {
		Class<? extends Activity> type;
		try {
			// The intent carries its target only as a class name, so forName turns it into a Class
			// for buildActivity.
			type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("screen: " + type.getName());
		snap(activity, name);
		return activity;
	}

	private static void snap(Activity activity, String name) throws IOException {
		// The first child of the content frame is the layout the activity set.
		View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int w = 480, h = 854;
		// Exact measure specs of 480 by 854 followed by layout give the tree a size, since no
		// window lays it out here; draw then renders it into a bitmap of the same size.
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/start/" + name + ".png");
		// mkdirs creates target/start on the first snapshot and does nothing when it already
		// exists.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}
}
