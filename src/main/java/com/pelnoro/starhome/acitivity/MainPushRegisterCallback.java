/*
 * Receives the result of push registration started from MainActivity. On success the device token
 * is saved under "devicetoken", copied into UserSession.deviceToken and logged under the TPush
 * tag; on failure nothing changes.
 */
package com.pelnoro.starhome.acitivity;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;

class MainPushRegisterCallback
    implements XGIOperateCallback
{

    final MainActivity activity;

    public void onFail(Object data, int errCode, String msg)
    {
    }

    public void onSuccess(Object data, int flag)
    {
        UILApplication.getInstance().saveString("devicetoken", data.toString());
        StoragePaths.UserSession.deviceToken = data.toString();
        Log.d("TPush", "\u6CE8\u518C\u6210\u529F\uFF0C\u8BBE\u5907token\u4E3A\uFF1A" + data);
    }

    MainPushRegisterCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}
