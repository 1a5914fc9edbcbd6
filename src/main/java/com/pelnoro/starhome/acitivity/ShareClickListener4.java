/*
 * Opens the ShareSDK one-key share dialog for a moment. The app name serves as the title and site,
 * and the moment's share URL as the title link, link and site link. The moment's description is
 * the text, with the app name as a fallback when the description is empty. The photo is attached
 * from the image loader's disk cache when present, and always by its URL as well.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.StarMomentModel;

import java.io.File;

class ShareClickListener4 implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;

	ShareClickListener4(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model) {
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		final OnekeyShare onekeyShare = new OnekeyShare();
		onekeyShare.disableSSOWhenAuthorize();

		onekeyShare.setTheme(OnekeyShareTheme.CLASSIC);

		onekeyShare.setTitle(holder.activity.getString(R.string.app_name));
		onekeyShare.setTitleUrl(model.getShare_url());
		// An empty description of length 0 falls back to the app name, so the share text is never
		// blank.
		String content = model.getDesc().length() > 0 ? model.getDesc() : holder.activity.getString(R.string.app_name);
		onekeyShare.setText(content);

		// This looks up the cached file for the photo URL; if the photo was never downloaded the
		// result is null, and only the URL below is used.
		File file = ImageLoader.getInstance().getDiskCache().get(model.getPhoto_pic());
		if (file != null)
			onekeyShare.setImagePath(file.getAbsolutePath());
		onekeyShare.setImageUrl(model.getPhoto_pic());

		onekeyShare.setUrl(model.getShare_url());

		onekeyShare.setComment(model.getDesc());
		onekeyShare.setSite(holder.activity.getString(R.string.app_name));
		onekeyShare.setSiteUrl(model.getShare_url());

		onekeyShare.setDialogMode();

		onekeyShare.show(holder.activity.getApplicationContext());
	}
}
