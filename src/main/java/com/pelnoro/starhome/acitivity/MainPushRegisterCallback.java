package com.pelnoro.starhome.acitivity;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;

class MainPushRegisterCallback
    implements XGIOperateCallback
{

    final MainActivity activity;

    public void onFail(Object obj, int i, String s)
    {
    }

    /**
     * Same handling as PushRegisterCallback, plus a debug log of the token. A failure is ignored.
     */
    public void onSuccess(Object obj, int i)
    {
        UILApplication.getInstance().saveString("devicetoken", obj.toString());
        StoragePaths.UserSession.deviceToken = obj.toString();
        Log.d("TPush", (new StringBuilder()).append("\u6CE8\u518C\u6210\u529F\uFF0C\u8BBE\u5907token\u4E3A\uFF1A").append(obj).toString());
    }

    MainPushRegisterCallback(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
}
