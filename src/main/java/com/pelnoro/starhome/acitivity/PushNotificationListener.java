/*
 * Passes a notice response, cast to PushNotificationModel, to MainActivity.handleNoticeInfo.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.PushNotificationModel;

class PushNotificationListener implements Response.Listener<Object> {
	
	final MainActivity activity;
	
	PushNotificationListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		handlePushNotification((PushNotificationModel) response);
	}
	
	public void handlePushNotification(PushNotificationModel notificationModel) {
		// Exceptions from handleNoticeInfo are printed and dropped. The cast in onResponse sits
		// outside this try.
		try {
			activity.handleNoticeInfo(notificationModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
