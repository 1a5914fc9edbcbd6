package com.pelnoro.starhome.acitivity;

import com.tencent.android.tpush.XGIOperateCallback;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;

class PushRegisterCallback
    implements XGIOperateCallback
{

    final Main2Activity activity;

    public void onFail(Object data, int errCode, String msg)
    {
    }

    /**
     * data is the push device token. It is saved and mirrored in the session. A failure keeps any
     * earlier token.
     */
    public void onSuccess(Object data, int flag)
    {
        UILApplication.getInstance().saveString("devicetoken", data.toString());
        StoragePaths.UserSession.deviceToken = data.toString();
    }

    PushRegisterCallback(Main2Activity main2Activity)
    {
        activity = main2Activity;
    }
}
