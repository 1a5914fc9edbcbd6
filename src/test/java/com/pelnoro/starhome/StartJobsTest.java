package com.pelnoro.starhome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

/** Jobs 1-3: the splash and its launch link, the main screen, pushes and the saved login. */
public class StartJobsTest extends AppTest {
	static int members;

	@After
	public void restore() {
		UserSession.updateCheckEnabled = true;
		UserSession.androidVersion = 1;
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@Test
	public void splashThenMainScreen() {
		StartInitActivity splash = start(StartInitActivity.class, new Intent(Intent.ACTION_MAIN));
		ImageView child = splash.findViewById(R.id.child_anim);
		assertTrue(((AnimationDrawable) child.getDrawable()).isRunning());
		idle(2000);
		started(splash, Main2Activity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringSplashEndsIt() {
		StartInitActivity splash = start(StartInitActivity.class, new Intent(Intent.ACTION_MAIN));
		splash.onBackPressed();
		idle(2000);
		assertTrue(splash.isFinishing());
		assertNull(nextStarted(splash));
	}

	@Test
	public void launchLinkOpensMomentOrLogin() {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("starhome://open?from=share&10001&x"));
		start(StartInitActivity.class, link);
		assertEquals("10001", UserSession.pushPhotoId);
		started(start(Main2Activity.class, null), LoginActivity.class);
		assertEquals("", UserSession.pushPhotoId);
		assertNull(nextStarted(start(Main2Activity.class, null)));
		signIn(member());
		start(StartInitActivity.class, link);
		Intent moment = started(start(Main2Activity.class, null), StarMomentDetailActivity.class);
		assertEquals("10001", moment.getStringExtra("photo_id"));
	}

	@Test
	public void tabsAndCameraNeedLogin() {
		Main2Activity main = start(Main2Activity.class, null);
		ViewPager pager = main.findViewById(R.id.view_pager);
		assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
		main.findViewById(R.id.imageButton_person).performClick();
		started(main, LoginActivity.class);
		pager.setCurrentItem(1);
		started(main, LoginActivity.class);
		assertEquals(0, pager.getCurrentItem());
		main.findViewById(R.id.imageButton_camera).performClick();
		started(main, LoginActivity.class);

		signIn(member());
		main = start(Main2Activity.class, null);
		pager = main.findViewById(R.id.view_pager);
		assertTrue(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
		main.findViewById(R.id.imageButton_person).performClick();
		assertEquals(1, pager.getCurrentItem());
		main.findViewById(R.id.imageButton_home).performClick();
		assertEquals(0, pager.getCurrentItem());
		main.findViewById(R.id.imageButton_camera).performClick();
		started(main, CameraActivity.class);
	}

	@Test
	public void pushTokenSavedAndUnreadBadge() {
		JsonObject me = signIn(member());
		Main2Activity main = start(Main2Activity.class, null);
		String token = XGPushConfig.getToken(main);
		assertNotNull(token);
		assertEquals(token, UILApplication.getInstance().prefs.getString("devicetoken", ""));
		assertEquals(token, UserSession.deviceToken);
		TextView badge = badge(main.findViewById(R.id.imageButton_person));
		waitUntil(() -> shown(badge));
		assertEquals("1", badge.getText().toString());

		// a token the server no longer knows: logged in elsewhere
		call("login", "username", me.get("tel").getAsString(), "password", "pw123");
		main = start(Main2Activity.class, null);
		AlertDialog alert = alert();
		assertTrue(shadowOf(alert).getMessage().toString().contains("别处登录"));
		press(alert, DialogInterface.BUTTON_POSITIVE);
		assertFalse(UserSession.isLogin);
		assertTrue(started(main, LoginActivity.class).getBooleanExtra("formtype", false));
	}

	@Test
	public void updateAlertForcedOrDeclined() throws IOException {
		UserSession.androidVersion = 0;
		start(Main2Activity.class, null);
		waitUntil(() -> UserSession.androidVersion == 1);
		assertNull(shownAlert());

		StarServer forced = seeded(seed -> version(seed, 2, 1));
		Main2Activity main = start(Main2Activity.class, null);
		AlertDialog alert = alert();
		assertFalse(shown(alert.getButton(DialogInterface.BUTTON_NEGATIVE)));
		press(alert, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, nextStarted(main).getAction());
		forced.stop();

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
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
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
		XGPushManager.deliver(new XGNotifaction(1, "星家", "评论", "{\"notice_type\":\"notice_comment\"}"));
		Intent[] behind = shadowOf(shadowOf(notices).getNotification(1).contentIntent).getSavedIntents();
		assertEquals(Main2Activity.class.getName(), behind[0].getComponent().getClassName());
		assertEquals(MomentMessageListActivity.class.getName(), behind[1].getComponent().getClassName());
		assertTrue(behind[1].getBooleanExtra("message_type", false));

		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = task.topActivity = new ComponentName(app, Main2Activity.class);
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
		XGPushManager.deliver(new XGNotifaction(2, "星家", "通知", "{\"notice_type\":\"notice_sys\"}"));
		XGPushManager.deliver(new XGNotifaction(3, "星家", "赞", "{\"notice_type\":\"notice_praise\"}"));
		Notification sys = shadowOf(notices).getNotification(2), praise = shadowOf(notices).getNotification(3);
		assertEquals(SystemMessageListActivity.class.getName(), shadowOf(sys.contentIntent).getSavedIntent().getComponent().getClassName());
		assertFalse(shadowOf(praise.contentIntent).getSavedIntent().getBooleanExtra("message_type", true));

		XGNotifaction plain = new XGNotifaction(4, "星家", "你好", "[]");
		XGPushManager.deliver(plain);
		assertTrue(plain.notified);
		assertNull(shadowOf(notices).getNotification(4));
	}

	@Test
	public void savedLoginRestoredAndCleared() {
		UILApplication app = UILApplication.getInstance();
		app.prefs.edit().putBoolean("islogin", true).putString("accesstoken", "t1").putString("nickname", "小星")
				.putBoolean("issave", false).commit();
		app.onCreate();
		assertTrue(UserSession.isLogin);
		assertEquals("t1", UserSession.accessToken);
		assertEquals("小星", UserSession.nickname);
		assertFalse(UserSession.isSaveEnabled);
		app.clearUserInfo();
		assertFalse(UserSession.isLogin);
		assertEquals("", UserSession.accessToken);
		assertTrue(UserSession.isSaveEnabled);
		assertFalse(app.prefs.contains("islogin"));
	}

	// ---- helpers shared with MessageSettingJobsTest ----

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Intent started(Activity from, Class<?> type) {
		Intent next = nextStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The last alert shown (progress dialogs left out). */
	static AlertDialog shownAlert() {
		AlertDialog alert = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog))
				alert = (AlertDialog) dialog;
		return alert;
	}

	static void press(AlertDialog alert, int button) {
		alert.getButton(button).performClick();
		idle(0);
	}

	static AlertDialog alert() {
		waitUntil(() -> shownAlert() != null && shownAlert().isShowing());
		return shownAlert();
	}

	/** The badge a BadgeView lays over the target view. */
	static TextView badge(View target) {
		return (TextView) ((ViewGroup) target.getParent()).getChildAt(1);
	}

	/** The texts shown in a screen, "|"-joined. */
	static String texts(View view) {
		StringBuilder s = new StringBuilder();
		if (view.isShown() && view instanceof TextView)
			s.append(((TextView) view).getText()).append('|');
		if (view.isShown() && view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				s.append(texts(((ViewGroup) view).getChildAt(i)));
		return s.toString();
	}

	static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (withText(((ViewGroup) view).getChildAt(i), text) != null)
				return withText(((ViewGroup) view).getChildAt(i), text);
		return null;
	}

	/** A service of the server stand-in called directly (as another member's device would). */
	static JsonObject call(String service, String... kv) {
		StringBuilder url = new StringBuilder("http://203.0.113.10/app/Member/" + service + "?");
		try {
			for (int i = 0; i < kv.length; i += 2)
				url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
			try (InputStream in = new URL(url.toString()).openStream()) {
				return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A newly registered member (password pw123); its answer holds tel, uid and access_token. */
	static JsonObject member() {
		String tel = "1370000" + (1000 + ++members);
		JsonObject member = call("register", "tel", tel, "password", "pw123", "nickname", "星友" + members, "city_id", "330100");
		member.addProperty("tel", tel);
		return member;
	}

	static JsonObject signIn(JsonObject member) {
		UserSession.isLogin = true;
		UserSession.accessToken = member.get("access_token").getAsString();
		UserSession.userGuid = member.get("uid").getAsString();
		UserSession.nickname = member.get("nickname").getAsString();
		return member;
	}

	/** A second server stand-in on a changed copy of the seed; the app's requests go to it from now on. */
	static StarServer seeded(Consumer<JsonObject> change) throws IOException {
		JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
		change.accept(seed);
		Path file = Files.createTempFile("seed", ".json");
		Files.writeString(file, seed.toString());
		file.toFile().deleteOnExit();
		System.setProperty("starserver.seed", file.toString());
		StarServer other = StarServer.start(0);
		System.clearProperty("starserver.seed");
		System.setProperty("http.proxyPort", String.valueOf(other.getPort()));
		return other;
	}

	static void version(JsonObject seed, int version, int mustUpdate) {
		seed.getAsJsonObject("version").addProperty("android_version", version);
		seed.getAsJsonObject("version").addProperty("android_must_updating", mustUpdate);
	}
}
