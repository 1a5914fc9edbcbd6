package com.pelnoro.starhome.acitivity;

import com.tencent.android.tpush.XGIOperateCallback;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;

class PushRegisterCallback
    implements XGIOperateCallback
{

    final Main2Activity activity;

    public void onFail(Object obj, int i, String s)
    {
    }

    /**
     * obj is the push device token. It is saved and mirrored in the session. A failure keeps any
     * earlier token.
     */
    public void onSuccess(Object obj, int i)
    {
        UILApplication.getInstance().saveString("devicetoken", obj.toString());
        StoragePaths.UserSession.deviceToken = obj.toString();
    }

    PushRegisterCallback(Main2Activity main2activity)
    {
        activity = main2activity;
    }
}
