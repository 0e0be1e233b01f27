/*
 * Robolectric tests that drive the account screens by clicking views and typing into EditTexts,
 * then check the screens that get started, the user fields on the TourApplication singleton and,
 * through direct posts to login.php, what the server stored. The helpers chain the steps:
 * accountTab opens the main screen on its account tab, open checks a started intent's target and
 * builds that activity from it, and requestAndTypeCode runs the code-request dialog and submits
 * the code the server reports. The server field and the app singleton are shared, so each test
 * sets the user fields it relies on before building a screen.
 */
package com.solvilin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvilin.fragment.MainActivity;
import com.solvilin.ui.R;
import com.solvilin.ui.TourApplication;
import com.solvilin.ui.TourChangeNick;
import com.solvilin.ui.TourChangePassword;
import com.solvilin.ui.TourLogin;
import com.solvilin.ui.TourResgister;
import com.solvilin.ui.TourResgisterPassword;
import com.solvilin.ui.TourSMS;
import com.solvilin.ui.TourSetting;
import com.solvilin.utils.ImageService;
import com.solvilin.welcome.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Registration, login, the stored-user start, the forgotten password, the nick and avatar change and logging out, against the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
	/**
	 * The number these tests treat as already registered; the assertions show its password as
	 * 123456 and its nick as 小旅.
	 */
	private static final String USER = "13800000000";

	/**
	 * The same singleton the screens write the logged-in user into; tests read it after each
	 * action to see what was stored.
	 */
	private final TourApplication app = TourApplication.getInstance();

	private static MainActivity accountTab() {
		// setup runs create, start and resume, so the tab buttons exist before the click.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.btn_container_account)).getChildAt(0).performClick();
		// The tab click only queues a fragment transaction; executing it here puts the account
		// fragment's views in place for findViewById.
		main.getSupportFragmentManager().executePendingTransactions();
		return main;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T open(Intent intent, Class<T> type) {
		// Failing here when no activity was started, or a different one was, stops the test before
		// it builds the wrong class.
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static boolean toasted(String text) {
		// The screens' toasts carry a fixed prefix before the message, so callers pass only the
		// message; the toast may appear only after a background reply, which is why the check goes
		// through waitFor.
		return waitFor(() -> ("提示:" + text).equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Asks for a code through the SMS row of the choice dialog, then types it in. */
	private void requestAndTypeCode(Activity screen, String number) {
		type(screen, R.id.et_phone, number);
		screen.findViewById(R.id.btn_sms).performClick();
		Dialog choice = ShadowDialog.getLatestDialog();
		choice.findViewById(R.id.ll_sms).performClick();
		// Choosing a row must dismiss the choice dialog.
		assertFalse(choice.isShowing());
		assertTrue(toasted("已经向服务端请求验证！"));
		// After a successful request the send button stays disabled.
		assertFalse(screen.findViewById(R.id.btn_sms).isEnabled());
		// server.code gives the code generated for that number, so the test types exactly what was
		// sent.
		type(screen, R.id.et_sms, server.code(number));
		screen.findViewById(R.id.btn_smssubmit).performClick();
	}

	private static String loginStatus(String user, String password) throws Exception {
		// The status comes back as a string; later asserts show "1" for an accepted login and "0"
		// for a refused one.
		return new JSONObject(post("login.php", "user_name", user, "user_pwd", password)).getString("status");
	}

	@Test
	public void newNumberRegistersWithTheSentCodeAndCanLogIn() throws Exception {
		String number = "13900000001";
		MainActivity main = accountTab();
		main.findViewById(R.id.iv_register).performClick();
		TourResgister register = open(shadowOf(main).getNextStartedActivity(), TourResgister.class);
		requestAndTypeCode(register, number);
		// The verified number travels to the password screen in the user_name extra.
		Intent toPassword = nextStarted(register);
		assertEquals(number, toPassword.getStringExtra("user_name"));
		TourResgisterPassword password = open(toPassword, TourResgisterPassword.class);
		type(password, R.id.register_password, "abc123");
		type(password, R.id.register_confirm, "abc123");
		type(password, R.id.register_nick, "新旅客");
		password.findViewById(R.id.btn_register).performClick();
		// A successful registration starts MainActivity and finishes the password screen.
		assertEquals(MainActivity.class.getName(), nextStarted(password).getComponent().getClassName());
		assertTrue(password.isFinishing());
		assertEquals(number, app.getUserName());
		assertEquals("abc123", app.getUserPwd());
		assertEquals("新旅客", app.getUserNick());
		assertEquals("http://www.travel.example/img/head.png", app.getUserImg());
		// Logging in with the new credentials shows the account exists on the server, not only in
		// the app.
		assertEquals("1", loginStatus(number, "abc123"));
	}

	@Test
	public void registrationRefusesATakenNumberAndAWrongCode() {
		// Built on its own, without the main screen, since only this screen's checks are under
		// test.
		TourResgister register = Robolectric.buildActivity(TourResgister.class).setup().get();
		type(register, R.id.et_phone, USER);
		register.findViewById(R.id.btn_sms).performClick();
		// Uses the ll_phone row instead of ll_sms; for a taken number the request is refused and
		// the send button stays enabled for another try.
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_phone).performClick();
		assertTrue(toasted("该手机号已经注册！"));
		assertTrue(register.findViewById(R.id.btn_sms).isEnabled());

		type(register, R.id.et_phone, "13900000002");
		register.findViewById(R.id.btn_sms).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_phone).performClick();
		assertTrue(toasted("已经向服务端请求验证！"));
		String code = server.code("13900000002");
		// Types whichever of two codes differs from the real one, so the submitted code is wrong
		// in every case.
		type(register, R.id.et_sms, code.equals("000000") ? "111111" : "000000");
		register.findViewById(R.id.btn_smssubmit).performClick();
		assertTrue(toasted("验证码信息错误！"));
		// A wrong code starts no next screen.
		assertEquals(null, shadowOf(register).getNextStartedActivity());
	}

	@Test
	public void registrationClosesEachInboxCursorAndStopsWatchingWhenLeft() {
		ActivityController<TourResgister> register = Robolectric.buildActivity(TourResgister.class).setup();
		ContentResolver resolver = register.get().getContentResolver();
		Uri sms = Uri.parse("content://sms/");
		RoboCursor inbox = new RoboCursor();
		shadowOf(resolver).setCursor(sms, inbox);
		// A change on the inbox URI wakes the screen's observer, whose query receives the cursor
		// it is expected to close.
		resolver.notifyChange(Uri.parse("content://sms/inbox"), null);
		settle(100);
		assertTrue(inbox.isClosed());
		// Destroying the activity must unregister the observer; an empty observer list for the sms
		// URI proves it.
		register.destroy();
		assertTrue(shadowOf(resolver).getContentObservers(sms).isEmpty());
	}

	@Test
	public void accountTabLogsInAndShowsTheProfile() {
		MainActivity main = accountTab();
		type(main, R.id.login_account, USER);
		type(main, R.id.login_password, "654321");
		main.findViewById(R.id.btn_login).performClick();
		assertTrue(toasted("账号或密码错误！登陆失败"));
		// A refused login leaves the user fields empty and the login form visible.
		assertEquals("", app.getUserName());
		assertEquals("", app.getUserNick());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_loginview).getVisibility());

		type(main, R.id.login_account, USER);
		type(main, R.id.login_password, "123456");
		main.findViewById(R.id.btn_login).performClick();
		// Success swaps the login form for the profile view once the reply arrives.
		assertTrue(waitFor(() -> main.findViewById(R.id.ll_loginmessage).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, main.findViewById(R.id.ll_loginview).getVisibility());
		assertEquals("小旅", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
		assertEquals(USER, app.getUserName());
		assertEquals("123456", app.getUserPwd());
		assertEquals("小旅", app.getUserNick());
		assertEquals("http://www.travelsite.example/img/head.png", app.getUserImg());
	}

	@Test
	public void loginScreenSendsTheLoginAndOpensTheMainScreen() {
		TourLogin login = Robolectric.buildActivity(TourLogin.class).setup().get();
		type(login, R.id.login_account, USER);
		type(login, R.id.login_password, "123456");
		login.findViewById(R.id.btn_login).performClick();
		// open checks that the started screen is MainActivity before building it.
		open(nextStarted(login), MainActivity.class);
		assertEquals(USER, app.getUserName());
		assertEquals("小旅", app.getUserNick());
	}

	@Test
	public void laterRunWithStoredUserLogsInBeforeTheMainScreen() {
		// setOneTime(false) makes this a later run with a stored user, and the stale password
		// makes the splash's login fail.
		app.setOneTime(false);
		app.setUserName(USER);
		app.setUserPwd("changed elsewhere");
		app.setUserNick("旧昵称");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		// A refused login still leads to MainActivity but keeps the stored nick.
		assertEquals("旧昵称", app.getUserNick());

		// With the right password the splash logs in and takes the nick and avatar from the server
		// before starting the main screen.
		app.setUserPwd("123456");
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals("小旅", app.getUserNick());
		assertEquals("http://www.travelguide.example/img/head.png", app.getUserImg());
	}

	@Test
	public void forgottenPasswordIsReplacedAfterTheCode() throws Exception {
		MainActivity main = accountTab();
		main.findViewById(R.id.iv_forgetpassword).performClick();
		TourSMS sms = open(shadowOf(main).getNextStartedActivity(), TourSMS.class);
		requestAndTypeCode(sms, USER);
		Intent toChange = nextStarted(sms);
		assertEquals(USER, toChange.getStringExtra("user_name"));
		TourChangePassword change = open(toChange, TourChangePassword.class);
		type(change, R.id.et_password, "654321");
		type(change, R.id.et_confirmpassword, "654321");
		change.findViewById(R.id.submit).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(change).getComponent().getClassName());
		assertEquals("提示:修改密码成功！", ShadowToast.getTextOfLatestToast());
		// Changing the password clears the stored user name, so the user has to log in again.
		assertEquals("", app.getUserName());
		// The new password is accepted and the old one is refused.
		assertEquals("1", loginStatus(USER, "654321"));
		assertEquals("0", loginStatus(USER, "123456"));
	}

	@Test
	public void settingChangesTheNickOnTheServerAndOnScreen() throws Exception {
		app.setUserName(USER);
		app.setUserNick("小旅");
		ActivityController<TourSetting> setting = Robolectric.buildActivity(TourSetting.class).setup();
		setting.get().findViewById(R.id.rl_nicheng).performClick();
		TourChangeNick nick = open(shadowOf(setting.get()).getNextStartedActivity(), TourChangeNick.class);
		assertEquals("小旅", ((EditText) nick.findViewById(R.id.et_nickname)).getText().toString());
		// The spaces around the typed nick are trimmed before it is saved, as the following
		// asserts show.
		type(nick, R.id.et_nickname, " 大旅 ");
		nick.findViewById(R.id.submit).performClick();
		assertTrue(toasted("修改昵称成功！"));
		assertEquals("大旅", app.getUserNick());
		// The setting screen's nick label shows the new value after a pause and resume.
		setting.pause().resume();
		assertEquals("大旅", ((TextView) setting.get().findViewById(R.id.tv_setttingnick)).getText().toString());
		// A fresh login reads back the nick the server stored.
		JSONObject login = new JSONObject(post("login.php", "user_name", USER, "user_pwd", "123456"));
		assertEquals("大旅", login.getJSONObject("value").getString("name"));
	}

	@Test
	public void settingUploadsANewAvatarAndLogsOut() throws Exception {
		app.setUserName(USER);
		TourSetting setting = Robolectric.buildActivity(TourSetting.class).setup().get();
		File picture = File.createTempFile("avatar", ".png");
		byte[] bytes = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3 };
		// The exact bytes are compared after the round trip through the server.
		Files.write(picture.toPath(), bytes);
		// the gallery hands back a picture whose path the media store gives
		setting.findViewById(R.id.rl_touxiang).performClick();
		// The avatar row asks for a picture with ACTION_GET_CONTENT through
		// startActivityForResult.
		Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri picked = Uri.fromFile(picture);
		// a provider without the file path column leaves the avatar as it was
		RoboCursor store = new RoboCursor();
		store.setColumnNames(Arrays.asList(MediaStore.Images.Media.DISPLAY_NAME));
		shadowOf(setting.getContentResolver()).setCursor(picked, store);
		shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// The second cursor maps the picked URI to the temp file's path through the DATA column,
		// so the screen can read the file and upload it.
		store = new RoboCursor();
		store.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		store.setResults(new Object[][] { { picture.getPath() } });
		shadowOf(setting.getContentResolver()).setCursor(picked, store);
		shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertTrue(toasted("修改图片成功！"));
		assertTrue(app.getUserImg().startsWith("http://www.travelsite.example/"));
		// Fetching the new image URL returns the same bytes that were written.
		assertArrayEquals(bytes, ImageService.getImage(app.getUserImg()));

		// The logout row clears name and password and finishes the setting screen.
		setting.findViewById(R.id.rl_tuichu).performClick();
		assertEquals("", app.getUserName());
		assertEquals("", app.getUserPwd());
		assertTrue(setting.isFinishing());
	}
}
