// Stand-in for the XG push callback that receives each arriving notification.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
	void handleNotify(XGNotifaction notifaction);
}
