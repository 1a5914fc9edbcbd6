/*
 * Continues a Sina Weibo login after ShareSDK authorization completes. It opens
 * RegisterInfoActivity with register_type "auth_register_type", the user id, name and icon
 * ShareSDK stored, and the activity's authType.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WeiboAuthListener
    implements PlatformActionListener
{

    final WeiboLoginClickListener loginListener;
    final Platform platform;

    public void onCancel(Platform platform1, int i)
    {
    }

    public void onComplete(Platform platform1, int i, HashMap<String, Object> hashMap)
    {
        // Registration opens on every completion, whatever user id is stored; cancel and error
        // leave the screen unchanged.
        Intent intent = new Intent(loginListener.activity.getBaseContext(), RegisterInfoActivity.class);
        intent.putExtra("register_type", "auth_register_type");
        intent.putExtra("auth_uid", platform.getDb().getUserId());
        intent.putExtra("auth_name", platform.getDb().getUserName());
        intent.putExtra("auth_icon", platform.getDb().getUserIcon());
        intent.putExtra("auth_type", loginListener.activity.authType);
        loginListener.activity.startActivity(intent);
    }

    public void onError(Platform platform1, int i, Throwable throwable)
    {
    }

    WeiboAuthListener(WeiboLoginClickListener weiboLoginClickListener, Platform platform1)
    {
        loginListener = weiboLoginClickListener;
        platform = platform1;
    }
}
