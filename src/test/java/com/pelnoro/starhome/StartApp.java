/*
 * Launches the launcher activity as the system would, advances the main looper two seconds so that
 * the splash's delayed start fires, then sets up whatever activity the splash asked for. It prints
 * that screen's class name and every non-empty visible text, in view-tree order.
 */
package com.pelnoro.starhome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnoro.starhome.acitivity.StartInitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The start of the app (README): launches the launcher activity, lets the splash run out, prints the screen then shown. */
public class StartApp extends AppTest {

	@Test
	public void start() {
		Activity splash = Robolectric.buildActivity(StartInitActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Two seconds is also the idle the splash test in StartJobsTest uses before expecting the
		// main screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(classOf(next), next).setup().get();
		waitUntil(() -> true);
		System.out.println("Screen: " + main.getClass().getSimpleName());
		print(main.getWindow().getDecorView());
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	static void print(View view) {
		// A view that is not shown or has no visible area is skipped together with its whole
		// subtree.
		if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect()))
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
