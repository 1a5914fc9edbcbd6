package com.pelnoro.starhome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelnoro.starhome.server.StarServer;
import com.squareup.picasso.Picasso;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Base of the tests: the app under Robolectric, its fixed server addresses pointed at the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static StarServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StarServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void freshSession() {
		UILApplication.getInstance().clearUserInfo();
	}

	/** The slider's image library keeps one instance whose threads Robolectric ends after each test: forget it. */
	@Before
	public void forgetPicasso() throws Exception {
		java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, null);
	}

	/** Runs the main looper until the condition holds (answers of the server arrive on it). */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	public static boolean shown(View view) {
		return view != null && view.isShown();
	}
}
