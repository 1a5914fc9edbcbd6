// Stand-in for the push service's settings: getToken answers the token registration gave (null before).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
	/**
	 * A no-op here, while the SDK turns on its debug logging.
	 */
	public static void enableDebug(Context context, boolean debug) {
	}

	public static String getToken(Context context) {
		return XGPushManager.token;
	}
}
