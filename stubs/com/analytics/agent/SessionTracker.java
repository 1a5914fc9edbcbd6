// Stand-in for the analytics session tracker: records nothing.
package com.analytics.agent;

import android.content.Context;

public class SessionTracker {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
