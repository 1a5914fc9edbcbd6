// Stand-in for the push service: registering gives this device a generated token; the notification callback is kept so deliver() can hand it a push.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class XGPushManager {
	static String token;
	private static XGPushNotifactionCallback notifactionCallback;

	public static void registerPush(Context context) {
		if (token == null) token = UUID.randomUUID().toString().replace("-", "");
	}

	public static void registerPush(Context context, XGIOperateCallback callback) {
		registerPush(context);
		// Answers at once on the caller's thread in this stub, while the SDK reports later, after
		// contacting its servers.
		callback.onSuccess(token, 0);
	}

	public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
		notifactionCallback = callback;
	}

	public static void onActivityStoped(Activity activity) {
	}

	/** Delivers a push to the callback the app set, as the service would on arrival. */
	public static void deliver(XGNotifaction notifaction) {
		if (notifactionCallback != null) notifactionCallback.handleNotify(notifaction);
	}
}
