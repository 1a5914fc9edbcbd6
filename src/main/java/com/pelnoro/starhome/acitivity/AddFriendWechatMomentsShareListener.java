/*
 * Shares the download page to WeChat Moments from the share sheet. It first closes the dialog,
 * then builds Moments parameters with a title containing the nickname and a text that embeds the
 * download address. These are sent through ShareSDK with an action listener tied to the add-friend
 * screen.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelnoro.starhome.StoragePaths;

class AddFriendWechatMomentsShareListener implements View.OnClickListener {
    final AddFriendShareDialogListener parent;
    final Dialog dialog;

    AddFriendWechatMomentsShareListener(AddFriendShareDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        WechatMoments.ShareParams wechatMoments = new WechatMoments.ShareParams();
        wechatMoments.setUrl("http://www.share-app.example/Index/down_app");
        wechatMoments.setTitle("下载《星星家园》搜“" + StoragePaths.UserSession.nickname + "”关注我");
        wechatMoments.setText("下载《星星家园》http://www.share-app.example/Index/down_app搜“" + StoragePaths.UserSession.nickname + "”关注我");
        wechatMoments.setImageUrl("http://www.share-app.example/resource/logo-url.png");
        wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
        Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        // The screen is reached through parent.activity, because this listener was built from the
        // sheet's listener rather than from the screen.
        weChat.setPlatformActionListener(new AddFriendShareActionListener(parent.activity));
        weChat.share(wechatMoments);
    }
}
