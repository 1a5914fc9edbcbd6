/*
 * Receives the parsed push notification model and passes it to
 * BaseActivity.parseNoticeInfoDataResponse. Any exception from that call is caught and only
 * printed, so the user sees nothing when it fails.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.PushNotificationModel;

class PushNoticeResponseListener implements Response.Listener<PushNotificationModel> {
	final BaseActivity activity;

	PushNoticeResponseListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PushNotificationModel pushNotificationModel) {
		handlePushNotice(pushNotificationModel);
	}

	public void handlePushNotice(PushNotificationModel pushNotificationModel) {
		try {
			activity.parseNoticeInfoDataResponse(pushNotificationModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
