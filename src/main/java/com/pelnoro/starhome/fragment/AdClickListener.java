/*
 * Opens the screen for a tapped home-feed advert, chosen by the advert's type. Type 2 adverts open
 * the news screen, but only for a logged-in user; anyone else is sent to the login screen instead.
 * Every other type opens the web view screen, with the advert's URL, title and image URL passed as
 * extras.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.ShowNewsActivity;
import com.pelnoro.starhome.acitivity.ShowWebViewActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.AdIntroModel;

class AdClickListener implements View.OnClickListener {
	final HomeFragment.MomentAdapter holder;
	final AdIntroModel adModel;

	AdClickListener(HomeFragment.MomentAdapter holder, AdIntroModel adModel) {
		this.holder = holder;
		this.adModel = adModel;
	}

	@Override
	public void onClick(View v) {
		// This flag is cleared on every tap before the fragment leaves, including taps that only
		// redirect to login.
		holder.fragment.refreshOnResume = false;

		if (adModel.getAd_type() == 2) {
			if (com.pelnoro.starhome.StoragePaths.UserSession.isLogin) {
				Intent intent = new Intent(holder.fragment.getActivity(), ShowNewsActivity.class);
				holder.fragment.startActivity(intent);
			} else {
				holder.fragment.gotoLoginActivity();
			}
		} else {
			Intent intent = new Intent(holder.fragment.getActivity(), ShowWebViewActivity.class);
			intent.putExtra("web_url", adModel.getAd_url());
			// A title that fails isNotEmpty is sent as an empty string, so the web view always
			// receives a "web_title" extra.
			intent.putExtra("web_title", StringUtils.isNotEmpty(adModel.getAd_title()) ? adModel.getAd_title() : "");
			intent.putExtra("web_image_url", adModel.getAd_img_url());
			holder.fragment.startActivity(intent);
		}

	}
}
