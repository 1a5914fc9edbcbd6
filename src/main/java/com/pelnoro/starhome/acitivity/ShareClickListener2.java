/*
 * Opens the ShareSDK one-key share dialog for one moment, filling in the title, text, image and
 * links from the moment and the app name.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.StarMomentModel;

import java.io.File;

class ShareClickListener2 implements View.OnClickListener {

    final MarkFilterListActivity.MomentListAdapter adapterHolder;

    final StarMomentModel model;

    ShareClickListener2(MarkFilterListActivity.MomentListAdapter adapterHolder, StarMomentModel model) {
        this.adapterHolder = adapterHolder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // The app name serves as both the title and the site name, and the moment's share_url is
        // used for the title link, the content link and the site link.
        oks.setTitle(adapterHolder.activity.getString(R.string.app_name));
        oks.setTitleUrl(model.getShare_url());
        // text是分享文本，描述为空时使用应用名
        oks.setText(model.getDesc().length() > 0 ? model.getDesc()
                : adapterHolder.activity.getString(R.string.app_name));
        // The disk-cache file is used when the image loader has cached the photo; else the photo
        // is shared by its URL alone.
        File file = ImageLoader.getInstance().getDiskCache()
                .get(model.getPhoto_pic());
        if (file != null)
            oks.setImagePath(file.getAbsolutePath());
        // The image URL is set even when a cached file was found, so the share dialog receives
        // both the local path and the URL.
        oks.setImageUrl(model.getPhoto_pic());
        oks.setUrl(model.getShare_url());
        // The comment is the raw desc even when it is empty, unlike the text above, which falls
        // back to the app name. desc must not be null, since its length is read there.
        oks.setComment(model.getDesc());
        oks.setSite(adapterHolder.activity.getString(R.string.app_name));
        oks.setSiteUrl(model.getShare_url());
        oks.setDialogMode();
        // 启动分享GUI
        oks.show(adapterHolder.activity.getApplicationContext());
    }

}
