/*
 * ShareSDK callback used when Sina Weibo has to be authorized before binding. On completion it
 * stores the authorized user id on the authorization screen and toggles the binding.
 */
package com.pelnoro.starhome.acitivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class AuthorizationWeiboAuthListener implements PlatformActionListener {
    final AuthorizationWeiboClickListener parent;
    final Platform platform;

    AuthorizationWeiboAuthListener(AuthorizationWeiboClickListener parent, Platform platform) {
        this.parent = parent;
        this.platform = platform;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The id is read from the platform captured at construction rather than from the callback
        // argument.
        parent.activity.authUid = this.platform.getDb().getUserId();
        parent.activity.toggleBinding();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
}
