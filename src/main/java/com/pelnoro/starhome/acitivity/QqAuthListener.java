/*
 * Waits for the result of a QQ authorization started by QqLoginClickListener. On completion it
 * opens RegisterInfoActivity with the user id, name and icon read from ShareSDK's stored platform
 * data, plus the activity's authType. Cancel and error leave the login screen as it is.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pelnoro.starhome.common.util.StringUtils;

import java.util.HashMap;

class QqAuthListener
    implements PlatformActionListener
{

    final QqLoginClickListener loginListener;
    final Platform platform;

    public void onCancel(Platform platform1, int i)
    {
    }

    public void onComplete(Platform platform1, int i, HashMap<String, Object> hashMap)
    {
        // The platform captured at construction is read, not the callback's argument. Registration
        // opens only when a non-empty user id was stored.
        if (StringUtils.isNotEmpty(platform.getDb().getUserId()))
        {
            Intent intent = new Intent(loginListener.activity.getBaseContext(), RegisterInfoActivity.class);
            intent.putExtra("register_type", "auth_register_type");
            intent.putExtra("auth_uid", platform.getDb().getUserId());
            intent.putExtra("auth_name", platform.getDb().getUserName());
            intent.putExtra("auth_icon", platform.getDb().getUserIcon());
            intent.putExtra("auth_type", loginListener.activity.authType);
            loginListener.activity.startActivity(intent);
        }
    }

    public void onError(Platform platform1, int i, Throwable throwable)
    {
    }

    QqAuthListener(QqLoginClickListener qqLoginClickListener, Platform platform1)
    {
        loginListener = qqLoginClickListener;
        platform = platform1;
    }
}
