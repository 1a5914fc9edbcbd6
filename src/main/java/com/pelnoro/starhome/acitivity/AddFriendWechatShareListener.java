/*
 * Shares the download page to a WeChat chat from the share sheet. It closes the dialog, then fills
 * WeChat share parameters with the nickname title, the app name as the site and fixed page and
 * logo addresses. It sends them through ShareSDK with an action listener tied to the add-friend
 * screen.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;

class AddFriendWechatShareListener implements View.OnClickListener {
    final AddFriendShareDialogListener parent;
    final Dialog dialog;

    AddFriendWechatShareListener(AddFriendShareDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Wechat.ShareParams wechat = new Wechat.ShareParams();
        wechat.setUrl("http://www.share-app.example/Index/down_app");
        wechat.setTitle("下载《星星家园》搜“" + StoragePaths.UserSession.nickname + "”关注我");
        wechat.setTitleUrl("http://www.share-app.example/Index/down_app");
        // The app name comes from the string resources of the add-friend screen, reached through
        // the sheet's parent listener.
        wechat.setSite(parent.activity.getString(R.string.app_name));
        wechat.setSiteUrl("http://www.share-app.example/Index/down_app");
        wechat.setImageUrl("http://www.share-app.example/resource/logo-url.png");
        wechat.setShareType(Platform.SHARE_WEBPAGE);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(new AddFriendShareActionListener(parent.activity));
        weChat.share(wechat);
    }
}
