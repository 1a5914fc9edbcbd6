/*
 * Shared base for the Robolectric tests. A StarServer is started once per class on a free port and
 * set as the HTTP proxy, so every plain-HTTP request the app or call() makes to its fixed host
 * reaches that server. Before each test the session is cleared and Picasso's cached instance is
 * dropped, so no login or image threads carry over. The helpers drive screens and read what they
 * show. Most of them pump the main looper through waitUntil, because server answers are delivered
 * there, so they must run on the test thread after setup.
 */
package com.pelnoro.starhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.MomentImageDetailActivity;
import com.pelnoro.starhome.server.StarServer;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Base of the tests: the app under Robolectric, its fixed server addresses pointed at the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Set once per class in startServer; tests read its port to restore the proxy after pointing
	 * it elsewhere.
	 */
	protected static StarServer server;
	/**
	 * Counter behind member(); it is never reset here, so each registration while it lives gets a
	 * new tel.
	 */
	static int members;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the server choose a free port, which getPort then reports.
		server = StarServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer() {
		// Runs after every test of the class has finished.
		server.stop();
	}

	@Before
	public void freshSession() {
		// Each test starts logged out; tests that need a member call signIn afterwards.
		UILApplication.getInstance().clearUserInfo();
	}

	/** The slider's image library keeps one instance whose threads Robolectric ends after each test: forget it. */
	@Before
	public void forgetPicasso() throws Exception {
		// Reflection on the private static field: if the field is missing, this throws
		// NoSuchFieldException and every test fails in setup.
		java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		// The target is null because the field is static; Picasso's next use builds a fresh
		// instance whose threads are alive.
		singleton.set(null, null);
	}

	/** Runs the main looper until the condition holds (answers of the server arrive on it). */
	public static void waitUntil(BooleanSupplier condition) {
		// The deadline is 15 s of wall-clock time, not looper time, because the answers come from
		// real network threads.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// idle runs every task that is due now on the main looper, which delivers any answers
			// posted so far.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// The pause gives the network threads time to post their answers before the
				// condition is checked again.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Rethrown unchecked so that waitUntil needs no throws clause.
				throw new RuntimeException(e);
			}
		}
		// One more idle after the condition holds, so work posted alongside the awaited answer
		// runs before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views exist and its first requests have been sent.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	public static Intent nextStarted(Activity activity) {
		// Each call takes the intent off the shadow's queue, so a started screen can be read only
		// once; null means none is pending.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Null-safe, so a missing view counts as not shown instead of throwing.
	 */
	public static boolean shown(View view) {
		return view != null && view.isShown();
	}

	/** The next screen the activity starts, once it started one. */
	public static Intent next(Activity activity) {
		// A one-element array lets the lambda keep the intent it popped, since captured locals
		// must be effectively final and a second nextStarted call would return the following
		// intent.
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = nextStarted(activity)) != null);
		return next[0];
	}

	/** The next screen the activity starts, which must be of the given class. */
	public static Intent started(Activity from, Class<?> type) {
		Intent next = next(from);
		// Compares class names from the component, so the intent must be explicit or getComponent
		// returns null.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	public static void idle(long ms) {
		// idleFor advances the looper clock by ms and runs tasks due by then, which lets delayed
		// posts such as animations finish; idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static boolean toast(String text) {
		// Checks only the latest toast, so an older toast with the same text stops matching once
		// another appears; tap() clears toasts first for this reason.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	public static String text(View parent, int id) {
		// Throws ClassCastException if the view is not a TextView, and NullPointerException if no
		// view has that id.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The texts shown in a screen, "|"-joined. */
	public static String texts(View view) {
		StringBuilder s = new StringBuilder();
		// Hidden views and their whole subtrees are skipped, because isShown is false under any
		// hidden ancestor. For example, a shown group holding texts A and B gives "A|B|".
		if (view.isShown() && view instanceof TextView)
			s.append(((TextView) view).getText()).append('|');
		if (view.isShown() && view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				s.append(texts(((ViewGroup) view).getChildAt(i)));
		return s.toString();
	}

	/** The rows of a list, headers and footers left out. */
	public static int rows(ListView list) {
		// The list's adapter counts header and footer views too; for example, 13 items with one
		// header and no footer give 12.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The badge a BadgeView lays over the target view. */
	public static TextView badge(View target) {
		// Assumes the badge library wrapped the target in a new group whose second child is the
		// badge.
		return (TextView) ((ViewGroup) target.getParent()).getChildAt(1);
	}

	/** The last alert shown (progress dialogs left out). */
	public static AlertDialog shownAlert() {
		AlertDialog alert = null;
		// Dialogs are listed in the order shown, so the last match wins; the ProgressDialog check
		// is needed because it is a subclass of AlertDialog.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog))
				alert = (AlertDialog) dialog;
		return alert;
	}

	/** The last alert shown, once one shows. */
	public static AlertDialog alert() {
		// The alert must also still be showing, so an alert that was already dismissed does not
		// end the wait.
		waitUntil(() -> shownAlert() != null && shownAlert().isShowing());
		return shownAlert();
	}

	public static void press(AlertDialog alert, int button) {
		alert.getButton(button).performClick();
		// idle(0) runs what the click posted, such as the dismissal and any request it started.
		idle(0);
	}

	/** Taps an entry of the latest action sheet, then the positive button of the alert it raises, if any. */
	public static void act(int entry) {
		// The latest dialog must be the action sheet; if it has no view with that id, this throws
		// NullPointerException.
		ShadowDialog.getLatestDialog().findViewById(entry).performClick();
		// If the entry raised a confirmation alert, its positive button is pressed at once;
		// otherwise nothing more is done.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null && alert.isShowing())
			alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** A service of the server stand-in called over plain HTTP (the proxy settings lead it there), as another client would. */
	public static JSONObject call(String service, String... kv) throws Exception {
		StringBuilder q = new StringBuilder();
		// kv is read as key/value pairs, and an odd length throws ArrayIndexOutOfBoundsException.
		// Only values are URL-encoded, and every pair gets a leading '&': {"a","x y"} gives
		// "&a=x+y".
		for (int i = 0; i < kv.length; i += 2)
			q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		// The host is fixed; the proxy properties route the connection to the server.
		HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/app/" + service).openConnection();
		// setDoOutput turns the request into a POST that carries the pairs as its body.
		c.setDoOutput(true);
		c.getOutputStream().write(q.toString().getBytes(StandardCharsets.UTF_8));
		// Reading the input stream sends the request and throws IOException on an error status;
		// the body must be a single JSON object or JSONException is thrown.
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** Registers a member (password pw1234); the answer holds its tel, uid and access_token. */
	public static JSONObject member(String nickname) throws Exception {
		// Pre-increment: the first call gives a suffix of 1001, so every tel gets a distinct
		// four-digit suffix for the first 8999 calls.
		String tel = "1370000" + (1000 + ++members);
		// The tel is added to the returned answer so that callers can log in with it later.
		return call("register", "tel", tel, "password", "pw1234", "nickname", nickname, "city_id", "330100").put("tel", tel);
	}

	/** The session the login screen saves from the member's answer. */
	public static JSONObject signIn(JSONObject member) throws Exception {
		// Writes the static session fields directly instead of going through the login screen;
		// each get throws JSONException if the answer lacks that key.
		UserSession.isLogin = true;
		UserSession.accessToken = member.getString("access_token");
		UserSession.userGuid = member.getString("uid");
		UserSession.nickname = member.getString("nickname");
		UserSession.isAdmin = member.getInt("is_admin");
		UserSession.attentionNum = member.getString("attention");
		UserSession.fansNum = member.getString("fans");
		return member;
	}

	/** The address of a photo that the server can't serve. */
	public static final String GONE = "http://203.0.113.10/uploads/gone.jpg";

	/** A moment row whose photo can't be had: its image still opens the image screen, its share goes by the photo's URL. */
	public static void tapAndShareGonePhoto(Activity screen, View row) {
		// The image click alone must open the image screen; started checks its class and takes its
		// intent off the queue.
		row.findViewById(R.id.image_show).performClick();
		started(screen, MomentImageDetailActivity.class);
		row.findViewById(R.id.moment_share).performClick();
		// The share must carry the photo's URL even though the image never loaded.
		assertEquals(GONE, OnekeyShare.lastShown.values.get("imageUrl"));
	}
}
