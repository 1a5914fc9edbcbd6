/*
 * Opens the share dialog for the page shown in ShowWebViewActivity. It fills OnekeyShare with the
 * app name as title and site, the page url as link, title url and site url, and the page image,
 * then shows it in dialog mode.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.pelnoro.starhome.R;

class ShareOnClickListener implements View.OnClickListener {
	final ShowWebViewActivity activity;

	ShareOnClickListener(ShowWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTheme(OnekeyShareTheme.CLASSIC);

		oks.setTitle(activity.getString(R.string.app_name));
		oks.setTitleUrl(activity.url);
		// 标题为空时用应用名作为分享文本
		oks.setText(activity.title.length() > 0 ? activity.title : activity
				.getString(R.string.app_name));
		oks.setImageUrl(activity.imageUrl);
		oks.setUrl(activity.url);
		// setComment gets the raw title, even when it is empty, unlike setText above.
		oks.setComment(activity.title);
		oks.setSite(activity.getString(R.string.app_name));
		oks.setSiteUrl(activity.url);

		// 启动分享GUI
		oks.setDialogMode();
		// show receives the application context rather than the activity itself.
		oks.show(activity.getApplicationContext());
	}
}
