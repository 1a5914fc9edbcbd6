/*
 * Forwards each notification received by the push library to UILApplication.handleNotification,
 * which chooses what a tap opens and posts the notification itself.
 */
package com.pelnoro.starhome;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;

/**
 * 消息推送回调
 */
class PushNotifyCallback implements XGPushNotifactionCallback {

    final UILApplication application;

    PushNotifyCallback(UILApplication application) {
        this.application = application;
    }

    @Override
    public void handleNotify(XGNotifaction notifaction) {
        application.handleNotification(notifaction);
    }
}
