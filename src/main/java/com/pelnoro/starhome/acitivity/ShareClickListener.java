/*
 * Shares one moment through ShareSDK's OnekeyShare. The app name serves as title and site, the
 * moment's share_url as every link, its photo as the image, and its description as text and
 * comment.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.StarMomentModel;

class ShareClickListener implements View.OnClickListener {
	
	final MainActivity.MomentAdapter adapter;
	final StarMomentModel model;
	
	ShareClickListener(MainActivity.MomentAdapter adapter,
					   StarMomentModel model) {
		this.adapter = adapter;
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		// needRefresh is cleared before the share dialog opens.
		adapter.activity.needRefresh = false;
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 设置主题
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		// 标题
		oks.setTitle(adapter.activity.getString(R.string.app_name));
		oks.setTitleUrl(model.getShare_url());
		// 分享文本，无描述时使用应用名
		oks.setText(model.getDesc().length() > 0 ? model.getDesc()
				: adapter.activity.getString(R.string.app_name));
		oks.setImageUrl(model.getPhoto_pic());
		oks.setUrl(model.getShare_url());
		oks.setComment(model.getDesc());
		oks.setSite(adapter.activity.getString(R.string.app_name));
		oks.setSiteUrl(model.getShare_url());
		
		// Dialog mode shows the share picker as a dialog, which is then started with the
		// application context.
		oks.setDialogMode();
		// 启动分享GUI
		oks.show(adapter.activity.getApplicationContext());
	}
}
