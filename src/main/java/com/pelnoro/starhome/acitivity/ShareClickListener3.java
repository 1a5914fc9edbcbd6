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

	ShareClickListener3(MyPhotoListActivity.MomentAdapter momentadapter, StarMomentModel starmomentmodel)
	{
		adapter = momentadapter;
		model = starmomentmodel;
	}

	public void onClick(View view)
	{
		OnekeyShare onekeyshare = new OnekeyShare();
		onekeyshare.disableSSOWhenAuthorize();
		onekeyshare.setTheme(OnekeyShareTheme.CLASSIC);
		onekeyshare.setTitle(adapter.activity.getString(com.pelnoro.starhome.R.string.app_name));
		onekeyshare.setTitleUrl(model.getShare_url());
		String s;
		// An empty description falls back to the app name as the share text. getDesc() must be
		// non-null here.
		if(model.getDesc().length() > 0)
			s = model.getDesc();
		else
			s = adapter.activity.getString(com.pelnoro.starhome.R.string.app_name);
		onekeyshare.setText(s);
		// The local path comes from the image loader's disk cache entry for the photo URL, when
		// there is one. The remote URL is also set just below.
		File file = ImageLoader.getInstance().getDiskCache().get(model.getPhoto_pic());
		if(file != null)
			onekeyshare.setImagePath(file.getAbsolutePath());
		onekeyshare.setImageUrl(model.getPhoto_pic());
		onekeyshare.setUrl(model.getShare_url());
		onekeyshare.setComment(model.getDesc());
		onekeyshare.setSite(adapter.activity.getString(com.pelnoro.starhome.R.string.app_name));
		onekeyshare.setSiteUrl(model.getShare_url());
		// Opens the share dialog on the application context rather than the activity.
		onekeyshare.setDialogMode();
		onekeyshare.show(adapter.activity.getApplicationContext());
	}
}
