/*
 * Click handler that opens the ShareSDK one-key share dialog for one moment. The title and site
 * name come from the app_name string. The title link, link and site link all use the moment's
 * share URL. The image is the moment's photo, taken from the image loader's disk cache when it
 * holds a copy.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.model.StarMomentModel;

import java.io.File;

class ShareClickListener3
	implements android.view.View.OnClickListener {

	final MyPhotoListActivity.MomentAdapter adapter;
	final StarMomentModel model;

	ShareClickListener3(MyPhotoListActivity.MomentAdapter momentAdapter, StarMomentModel starMomentModel)
	{
		adapter = momentAdapter;
		model = starMomentModel;
	}

	public void onClick(View view)
	{
		OnekeyShare onekeyShare = new OnekeyShare();
		onekeyShare.disableSSOWhenAuthorize();
		onekeyShare.setTheme(OnekeyShareTheme.CLASSIC);
		onekeyShare.setTitle(adapter.activity.getString(com.pelnoro.starhome.R.string.app_name));
		onekeyShare.setTitleUrl(model.getShare_url());
		String s;
		// getDesc must not be null here because length is called on it. An empty description falls
		// back to app_name.
		if(model.getDesc().length() > 0)
			s = model.getDesc();
		else
			s = adapter.activity.getString(com.pelnoro.starhome.R.string.app_name);
		onekeyShare.setText(s);
		// The local path comes from the image loader's disk cache entry for the photo URL, when
		// there is one. The remote URL is also set just below.
		File file = ImageLoader.getInstance().getDiskCache().get(model.getPhoto_pic());
		if(file != null)
			onekeyShare.setImagePath(file.getAbsolutePath());
		onekeyShare.setImageUrl(model.getPhoto_pic());
		onekeyShare.setUrl(model.getShare_url());
		// The comment gets the raw description, even when the share text fell back to the app
		// name.
		onekeyShare.setComment(model.getDesc());
		onekeyShare.setSite(adapter.activity.getString(com.pelnoro.starhome.R.string.app_name));
		onekeyShare.setSiteUrl(model.getShare_url());
		// The share menu is shown as a dialog, and show is given the application context rather
		// than the activity.
		onekeyShare.setDialogMode();
		onekeyShare.show(adapter.activity.getApplicationContext());
	}
}
