/*
 * Handles taps on the home fragment's ad slider. The slide's bundle holds its index under
 * "position", and that index picks an AdIntroModel from the fragment's adList. Ads of type 2 open
 * the news screen for a logged-in session and the login flow otherwise. Every other type opens a
 * web view with the ad's URL, title and image.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.ShowNewsActivity;
import com.pelnoro.starhome.acitivity.ShowWebViewActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.AdIntroModel;

class AdSliderClickListener implements BaseSliderView.OnSliderClickListener {

    final HomeFragment.MomentAdapter adapter;

    AdSliderClickListener(HomeFragment.MomentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        // Defaults to 0 when the bundle has no position, so such a slide opens the first ad. The
        // index must be within adList's bounds.
        int position = slider.getBundle().getInt("position", 0);
        // Cleared before the branch, so the flag is false whichever screen opens next.
        adapter.fragment.refreshOnResume = false;
        AdIntroModel model = adapter.fragment.adList.get(position);
        if (model.getAd_type() == 2) {  //通知
            if (StoragePaths.UserSession.isLogin) {
                Intent intent = new Intent(adapter.fragment.getActivity(), ShowNewsActivity.class);
                adapter.fragment.startActivity(intent);
            } else {
                adapter.fragment.gotoLoginActivity();
            }
        } else {
            Intent intent = new Intent(adapter.fragment.getActivity(), ShowWebViewActivity.class);
            intent.putExtra("web_url", model.getAd_url());
            // A title that fails isNotEmpty is sent as an empty string, so web_title never carries
            // that value.
            intent.putExtra("web_title", StringUtils.isNotEmpty(model.getAd_title()) ? model.getAd_title() : "");
            intent.putExtra("web_image_url", model.getAd_img_url());
            adapter.fragment.startActivity(intent);
        }
    }
}
