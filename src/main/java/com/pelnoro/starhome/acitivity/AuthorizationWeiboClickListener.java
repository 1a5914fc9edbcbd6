/*
 * Click handler for the Sina Weibo row on the authorization screen, following the same steps as
 * the QQ handler. The button label chooses bind or unbind. Binding uses an existing valid
 * authorization or starts authorization through AuthorizationWeiboAuthListener. Unbinding clears
 * any valid account, then calls toggleBinding.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class AuthorizationWeiboClickListener implements View.OnClickListener {
    final AuthorizationListActivity activity;

    AuthorizationWeiboClickListener(AuthorizationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.authType = "SINA_WEIBO";
        // The label "绑定" sets actionType 1 (bind). Anything else falls to the unbind branch with
        // actionType 0.
        if (activity.sinaActionView.getText().toString().equals("绑定")) {
            activity.actionType = 1;
            Platform platform = ShareSDK.getPlatform(activity.getBaseContext(), SinaWeibo.NAME);
            if (platform.isAuthValid()) {
                activity.authUid = platform.getDb().getUserId();
                activity.toggleBinding();
            } else {
                // Without a valid authorization, authUid and toggleBinding are set later by the
                // auth listener's onComplete.
                platform.authorize();
                platform.setPlatformActionListener(new AuthorizationWeiboAuthListener(this, platform));
            }
        } else {
            Platform platform = ShareSDK.getPlatform(activity.getBaseContext(), SinaWeibo.NAME);
            if (platform.isAuthValid()) {
                platform.removeAccount();
            }
            activity.actionType = 0;
            activity.toggleBinding();
        }
    }
}
