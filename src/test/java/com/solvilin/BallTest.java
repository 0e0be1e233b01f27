/*
 * Follows a gallery label on the main screen to the ball entry screen, checks the model passed in
 * the intent and the rows the screen loads, then submits the contact form first empty and then
 * filled. The empty submit is refused on the client with a toast, while the filled one is awaited
 * until the server's reply toast shows and the recorded contact line matches.
 */
package com.solvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilin.fragment.MainActivity;
import com.solvilin.model.TourBallsModel;
import com.solvilin.ui.R;
import com.solvilin.ui.TourBallsCotents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BallTest extends ServerTest {

	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void labelOpensTheBallEntryAndItsFormReachesTheServer() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the second picture of the gallery (best friends) is type "p"
		((Gallery) main.findViewById(R.id.gallery)).setSelection(501);
		// Gives the selection time to update the labels before tv_three is read.
		settle(300);
		TextView label = (TextView) main.findViewById(R.id.tv_three);
		assertEquals("澳洲", text(label));
		label.performClick();
		Intent next = nextStarted(main);
		assertEquals(TourBallsCotents.class.getName(), next.getComponent().getClassName());
		// The extra key has to match the one the main screen uses, capitals included.
		TourBallsModel ball = (TourBallsModel) next.getSerializableExtra("com.Solvilin.ui.main.tourball.key");
		assertEquals("p3", ball.getCustInfo_id());
		assertEquals("澳洲平价之旅", ball.getCustInfo_name());

		// Built from the same intent, so the screen receives the ball model.
		TourBallsCotents contents = Robolectric.buildActivity(TourBallsCotents.class, next).setup().get();
		settle(300);
		ListView list = (ListView) contents.findViewById(R.id.lv_balllistview);
		assertEquals("澳洲平价之旅", text((TextView) list.getChildAt(0).findViewById(R.id.tv_titlepath)));
		assertEquals("澳洲的平价路线，第一站。", text((TextView) list.getChildAt(0).findViewById(R.id.tv_content)));
		assertEquals("澳洲的平价路线，第二站。", text((TextView) list.getChildAt(1).findViewById(R.id.tv_content)));
		// The destination field starts filled with the label's place.
		assertEquals("澳洲", text((EditText) contents.findViewById(R.id.ed_mudidi)));

		// nobody is logged in, so the name is empty and nothing is sent
		contents.findViewById(R.id.btn_submit).performClick();
		assertEquals("提示:姓名不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) contents.findViewById(R.id.ed_lianxiren)).setText("王小明");
		((EditText) contents.findViewById(R.id.ed_lianxidianhua)).setText("13912345678");
		// Filled in, the same submit sends name, phone and destination, which the server records
		// as one line joined by spaces.
		contents.findViewById(R.id.btn_submit).performClick();
		// The success toast follows the server reply, so it is awaited rather than read at once.
		assertTrue(waitFor(() -> "提示:亲,提交数据成功,稍后我们客户将与你沟通！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(Arrays.asList("王小明 13912345678 澳洲"), server.contacts());
	}
}
