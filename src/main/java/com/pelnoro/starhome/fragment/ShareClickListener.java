/*
 * Opens the share dialog for one moment, filling the title, text, image and links from the moment
 * and the app name.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.StarMomentModel;

import java.io.File;

class ShareClickListener implements View.OnClickListener{
    final AuditionMomentListFragment.MomentAdapter adapter;
    final StarMomentModel model;

    ShareClickListener(AuditionMomentListFragment.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        OnekeyShare sharekey = new OnekeyShare();
        sharekey.disableSSOWhenAuthorize();

        sharekey.setTheme(OnekeyShareTheme.CLASSIC);
        sharekey.setTitle(adapter.fragment.getString(R.string.app_name));
        sharekey.setTitleUrl(model.getShare_url());
        // An empty description falls back to the app name for the share text. The comment field
        // below still gets the raw description.
        sharekey.setText(model.getDesc().length() > 0 ? model.getDesc() : adapter.fragment.getString(R.string.app_name));
        // A photo not yet in the disk cache is shared by its URL alone.
        File file = ImageLoader.getInstance().getDiskCache().get(model.getPhoto_pic());
        if (file != null)
            sharekey.setImagePath(file.getAbsolutePath());
        // The image URL is set even when a cached file path was found, so the share carries both.
        sharekey.setImageUrl(model.getPhoto_pic());
        sharekey.setUrl(model.getShare_url());
        sharekey.setComment(model.getDesc());
        sharekey.setSite(adapter.fragment.getString(R.string.app_name));
        sharekey.setSiteUrl(model.getShare_url());

        sharekey.setDialogMode();

        // 启动分享GUI
        sharekey.show(adapter.fragment.getActivity());
    }
}
