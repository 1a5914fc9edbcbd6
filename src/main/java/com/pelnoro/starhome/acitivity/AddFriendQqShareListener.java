/*
 * Shares an app download web page to QQ from the add-friend screen. It fills QQ share parameters
 * with a title that includes the current user's nickname, the app name as the site, and fixed
 * download and logo addresses. It then sends them through ShareSDK's QQ platform with an
 * AddFriendShareActionListener attached, so share results go back to the add-friend screen.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;

class AddFriendQqShareListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendQqShareListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QQ.ShareParams qq = new QQ.ShareParams();
        // The nickname is read from the static session at click time. If it is null, Java string
        // concatenation puts the word null into the title.
        qq.setTitle("下载《星星家园》搜“" + StoragePaths.UserSession.nickname + "”关注我");
        qq.setTitleUrl("http://www.share-app.example/Index/down_app");
        qq.setSite(activity.getString(R.string.app_name));
        qq.setSiteUrl("http://www.share-app.example/Index/down_app");
        qq.setImageUrl("http://www.share-app.example/resource/logo-url.png");
        qq.setUrl("http://www.share-app.example/Index/down_app");
        qq.setShareType(Platform.SHARE_WEBPAGE);
        Platform weChat = ShareSDK.getPlatform(QQ.NAME);
        // The action listener is set before share is called, so the outcome of this share reaches
        // it.
        weChat.setPlatformActionListener(new AddFriendShareActionListener(activity));
        weChat.share(qq);
    }
}
