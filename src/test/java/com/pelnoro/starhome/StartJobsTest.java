/*
 * Checks the splash and its launch link, the main screen's tabs and camera button behind login,
 * push tokens and notifications, the update alert, double-back exit and the saved login. Tests
 * change shared static state, such as UserSession fields and the http.proxyPort system property.
 * restore() puts these back after every test so that later tests talk to the default server.
 * seeded() starts a second server on a modified copy of the seed and sends requests to it; each
 * caller stops that server itself.
 */
package com.pelnoro.starhome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.*;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.server.StarServer;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Consumer;

/** Jobs 1-3: the splash and its launch link, the main screen, pushes and the saved login. */
public class StartJobsTest extends AppTest {
	/**
	 * Tests lower androidVersion to force a version check and switch the proxy port to other
	 * servers; without this reset, later tests would see those values.
	 */
	@After
	public void restore() {
		UserSession.updateCheckEnabled = true;
		UserSession.androidVersion = 1;
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@Test
	public void splashThenMainScreen() {
		// The splash animation must run at start; after 2000 ms the main screen is started and the
		// splash finishes.
		StartInitActivity splash = start(StartInitActivity.class, new Intent(Intent.ACTION_MAIN));
		ImageView child = splash.findViewById(R.id.child_anim);
		assertTrue(((AnimationDrawable) child.getDrawable()).isRunning());
		idle(2000);
		started(splash, Main2Activity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringSplashEndsIt() {
		// Back during the splash finishes it, and after the same delay nothing is started, so the
		// pending start must be dropped.
		StartInitActivity splash = start(StartInitActivity.class, new Intent(Intent.ACTION_MAIN));
		splash.onBackPressed();
		idle(2000);
		assertTrue(splash.isFinishing());
		assertNull(nextStarted(splash));
	}

	@Test
	public void launchLinkOpensMomentOrLogin() throws Exception {
		// The test expects the bare query part 10001 to be taken as the photo id, and the parts
		// around it to be ignored.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("starhome://open?from=share&10001&x"));
		start(StartInitActivity.class, link);
		assertEquals("10001", UserSession.pushPhotoId);
		// Logged out, the main screen sends the user to login and clears the stored id, so a
		// second main screen starts nothing.
		started(start(Main2Activity.class, null), LoginActivity.class);
		assertEquals("", UserSession.pushPhotoId);
		assertNull(nextStarted(start(Main2Activity.class, null)));
		signIn(member("星友"));
		start(StartInitActivity.class, link);
		Intent moment = started(start(Main2Activity.class, null), StarMomentDetailActivity.class);
		assertEquals("10001", moment.getStringExtra("photo_id"));
	}

	@Test
	public void tabsAndCameraNeedLogin() throws Exception {
		Main2Activity main = start(Main2Activity.class, null);
		ViewPager pager = main.findViewById(R.id.view_pager);
		// Logged out, the pager rejects touches, and moving to page 1 starts login and puts the
		// pager back on page 0.
		assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
		main.findViewById(R.id.imageButton_person).performClick();
		started(main, LoginActivity.class);
		pager.setCurrentItem(1);
		started(main, LoginActivity.class);
		assertEquals(0, pager.getCurrentItem());
		main.findViewById(R.id.imageButton_camera).performClick();
		started(main, LoginActivity.class);

		signIn(member("星友"));
		main = start(Main2Activity.class, null);
		pager = main.findViewById(R.id.view_pager);
		// Signed in, the pager takes touches, the person button selects page 1 and home selects
		// page 0.
		assertTrue(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
		main.findViewById(R.id.imageButton_person).performClick();
		assertEquals(1, pager.getCurrentItem());
		main.findViewById(R.id.imageButton_home).performClick();
		assertEquals(0, pager.getCurrentItem());
		main.findViewById(R.id.imageButton_camera).performClick();
		started(main, CameraActivity.class);
	}

	@Test
	public void pushTokenSavedAndUnreadBadge() throws Exception {
		signIn(member("星友"));
		Main2Activity main = start(Main2Activity.class, null);
		// The push token must be stored both under devicetoken in the app prefs and in
		// UserSession.
		String token = XGPushConfig.getToken(main);
		assertNotNull(token);
		assertEquals(token, UILApplication.getInstance().prefs.getString("devicetoken", ""));
		assertEquals(token, UserSession.deviceToken);
		TextView badge = badge(main.findViewById(R.id.imageButton_person));
		waitUntil(() -> shown(badge));
		assertEquals("1", badge.getText().toString());
	}

	@Test
	public void updateAlertForcedOrDeclined() throws IOException {
		// androidVersion 0 forces a check. The default seed reports version 1, so the check only
		// raises the session value and no alert appears.
		UserSession.androidVersion = 0;
		start(Main2Activity.class, null);
		waitUntil(() -> UserSession.androidVersion == 1);
		assertNull(shownAlert());

		// Version 2 with the must-update flag set: the alert has no usable negative button, and
		// its positive button starts an ACTION_VIEW intent.
		StarServer forced = seeded(seed -> version(seed, 2, 1));
		Main2Activity main = start(Main2Activity.class, null);
		AlertDialog alert = alert();
		assertFalse(shown(alert.getButton(DialogInterface.BUTTON_NEGATIVE)));
		press(alert, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, nextStarted(main).getAction());
		forced.stop();

		// Version 2 without the flag: declining closes the alert. A later check must show the same
		// dialog object again, not a new one.
		StarServer optional = seeded(seed -> version(seed, 2, 0));
		start(Main2Activity.class, null);
		alert = alert();
		press(alert, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(alert.isShowing());
		UserSession.androidVersion = 0;
		start(Main2Activity.class, null);
		waitUntil(() -> UserSession.androidVersion == 2);
		assertSame(alert, shownAlert());
		optional.stop();
	}

	@Test
	public void backTwiceLeaves() {
		Main2Activity main = start(Main2Activity.class, null);
		// A single event is reused for every press. The first press only shows the hint toast.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// 2100 ms is long enough that the second press counts as a new first press and only shows
		// the hint again; the third press, made straight after it, finishes the activity.
		idle(2100);
		main.dispatchKeyEvent(back);
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void pushOpensTheRightList() {
		UILApplication app = UILApplication.getInstance();
		NotificationManager notices = app.getSystemService(NotificationManager.class);
		// With no running task, a comment notice opens a back stack of the main screen and then
		// the comment message list with message_type true.
		XGPushManager.deliver(new XGNotifaction(1, "星家", "评论", "{\"notice_type\":\"notice_comment\"}"));
		Intent[] behind = shadowOf(shadowOf(notices).getNotification(1).contentIntent).getSavedIntents();
		assertEquals(Main2Activity.class.getName(), behind[0].getComponent().getClassName());
		assertEquals(MomentMessageListActivity.class.getName(), behind[1].getComponent().getClassName());
		assertTrue(behind[1].getBooleanExtra("message_type", false));
		XGPushManager.deliver(new XGNotifaction(5, "星家", "活动", "{\"notice_type\":\"notice_activity\"}"));
		behind = shadowOf(shadowOf(notices).getNotification(5).contentIntent).getSavedIntents();
		// When the notice type has no matching list, the stack holds only the main screen.
		assertEquals(1, behind.length); // a type without a list opens the main screen alone
		assertEquals(Main2Activity.class.getName(), behind[0].getComponent().getClassName());

		// Once the main screen is reported as the top of the running task, notices carry a single
		// intent that points straight at the message list.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = task.topActivity = new ComponentName(app, Main2Activity.class);
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
		XGPushManager.deliver(new XGNotifaction(2, "星家", "通知", "{\"notice_type\":\"notice_sys\"}"));
		XGPushManager.deliver(new XGNotifaction(3, "星家", "赞", "{\"notice_type\":\"notice_praise\"}"));
		Notification sys = shadowOf(notices).getNotification(2), praise = shadowOf(notices).getNotification(3);
		assertEquals(SystemMessageListActivity.class.getName(), shadowOf(sys.contentIntent).getSavedIntent().getComponent().getClassName());
		// A praise notice opens the same list class with message_type false.
		assertFalse(shadowOf(praise.contentIntent).getSavedIntent().getBooleanExtra("message_type", true));

		// A payload without a notice_type object is marked notified, but no system notification is
		// posted for its id.
		XGNotifaction plain = new XGNotifaction(4, "星家", "你好", "[]");
		XGPushManager.deliver(plain);
		assertTrue(plain.notified);
		assertNull(shadowOf(notices).getNotification(4));
	}

	@Test
	public void savedLoginRestoredAndCleared() {
		UILApplication app = UILApplication.getInstance();
		// The saved login prefs are written and onCreate is run again so that the session is
		// rebuilt from them.
		app.prefs.edit().putBoolean("islogin", true).putString("accesstoken", "t1").putString("nickname", "小星")
				.putBoolean("issave", false).commit();
		app.onCreate();
		assertTrue(UserSession.isLogin);
		assertEquals("t1", UserSession.accessToken);
		assertEquals("小星", UserSession.nickname);
		assertFalse(UserSession.isSaveEnabled);
		// clearUserInfo resets the session, turns saving back on and removes the stored login
		// flag.
		app.clearUserInfo();
		assertFalse(UserSession.isLogin);
		assertEquals("", UserSession.accessToken);
		assertTrue(UserSession.isSaveEnabled);
		assertFalse(app.prefs.contains("islogin"));
	}

	// ---- helpers shared with MessageSettingJobsTest ----

	static View withText(View view, String text) {
		// Searches depth first and returns the first TextView whose text equals text exactly. When
		// a child's subtree holds a match, that subtree is searched a second time to return the
		// view found there.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (withText(((ViewGroup) view).getChildAt(i), text) != null)
				return withText(((ViewGroup) view).getChildAt(i), text);
		return null;
	}

	/** A second server stand-in on a changed copy of the seed; the app's requests go to it from now on. */
	static StarServer seeded(Consumer<JsonObject> change) throws IOException {
		// The base seed is read from a path relative to the working directory, changed by the
		// caller, and written to a temp file that is removed when the JVM exits.
		JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
		change.accept(seed);
		Path file = Files.createTempFile("seed", ".json");
		Files.writeString(file, seed.toString());
		file.toFile().deleteOnExit();
		// The server reads the seed path from this property only while starting, so the property
		// is cleared right after and later starts use the default seed.
		System.setProperty("starserver.seed", file.toString());
		// Port 0 lets the system choose a free port. The new server must be stopped by the caller,
		// and the proxy port restored afterwards.
		StarServer other = StarServer.start(0);
		System.clearProperty("starserver.seed");
		System.setProperty("http.proxyPort", String.valueOf(other.getPort()));
		return other;
	}

	/**
	 * Sets the Android version and the must-update flag that the update check reads. In the tests,
	 * a flag of 1 gives the forced alert and 0 the optional one.
	 */
	static void version(JsonObject seed, int version, int mustUpdate) {
		seed.getAsJsonObject("version").addProperty("android_version", version);
		seed.getAsJsonObject("version").addProperty("android_must_updating", mustUpdate);
	}
}
