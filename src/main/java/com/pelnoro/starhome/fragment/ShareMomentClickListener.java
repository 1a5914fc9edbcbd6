/*
 * Share button on a moment. It fills a OnekeyShare dialog from the moment's share URL, photo and
 * description, uses the app name as title and site, and shows it in dialog mode with the classic
 * theme.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.StarMomentModel;

class ShareMomentClickListener implements View.OnClickListener {

    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel model;

    ShareMomentClickListener(HomeFragment.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Cleared before the share dialog opens, so it is already false when the fragment resumes
        // afterwards.
        adapter.fragment.refreshOnResume = false;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTheme(cn.sharesdk.onekeyshare.OnekeyShareTheme.CLASSIC);
        // title标题
        oks.setTitle(adapter.fragment.getString(R.string.app_name));
        // titleUrl跳转链接
        oks.setTitleUrl(model.getShare_url());
        // text是分享文本
        oks.setText(StringUtils.isNotEmpty(model.getDesc()) ? model.getDesc() : adapter.fragment.getString(R.string.app_name));
        // imageUrl是图片的网络路径
        oks.setImageUrl(model.getPhoto_pic());
        // Gets the same share URL as titleUrl and siteUrl, so every link field points at one page.
        oks.setUrl(model.getShare_url());
        // comment是我对这条分享的评论
        oks.setComment(model.getDesc());
        // site是分享此内容的网站名称
        oks.setSite(adapter.fragment.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(model.getShare_url());

        // 启动分享GUI
        oks.setDialogMode();
        // Shown with the application context, taken from the hosting activity.
        oks.show(adapter.fragment.getActivity().getApplicationContext());
    }
}
