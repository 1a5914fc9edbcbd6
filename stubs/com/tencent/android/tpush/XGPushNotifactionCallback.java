// Stand-in for the push service's callback that receives each arriving notification.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
	void handleNotify(XGNotifaction notifaction);
}
