/*
 * Starts QQ login. With a still-valid stored authorization it hands the user id to
 * LoginActivity.loginWithAuth; otherwise it starts authorization and lets QqAuthListener continue.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

class QqLoginClickListener implements View.OnClickListener
{

    final LoginActivity activity;

    QqLoginClickListener(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public void onClick(View view)
    {
        // authType is set first because LoginResponseListener2 and the auth listeners read it
        // later to choose the platform.
        activity.authType = "QQ";
        Platform platform = ShareSDK.getPlatform(activity.getBaseContext(), QQ.NAME);
        if (platform.isAuthValid())
        {
            activity.authUid = platform.getDb().getUserId();
            activity.loginWithAuth();
        } else
        {
            platform.authorize();
            platform.setPlatformActionListener(new QqAuthListener(this, platform));
        }
    }
}
