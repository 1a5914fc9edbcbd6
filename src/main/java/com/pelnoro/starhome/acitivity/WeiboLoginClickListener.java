/*
 * Starts Sina Weibo login with the same flow as the QQ button. It reuses a valid stored
 * authorization through loginWithAuth, or starts authorization and continues in WeiboAuthListener.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class WeiboLoginClickListener implements View.OnClickListener
{

    final LoginActivity activity;

    WeiboLoginClickListener(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public void onClick(View view)
    {
        // LoginResponseListener2 only tests authType against "QQ", so this tag routes a failed
        // login to its Weibo branch.
        activity.authType = "SINA_WEIBO";
        Platform platform = ShareSDK.getPlatform(activity.getBaseContext(), SinaWeibo.NAME);
        if (platform.isAuthValid())
        {
            activity.authUid = platform.getDb().getUserId();
            activity.loginWithAuth();
        } else
        {
            platform.authorize();
            platform.setPlatformActionListener(new WeiboAuthListener(this, platform));
        }
    }
}
