/*
 * Handles a tap on a banner in the moment list's slider. The slide's position, stored in its
 * bundle, picks an ad from the activity's adList; ad type 1 opens the ad's page in a web view for
 * anyone, while any other type needs login and opens the news screen. Auto-cycling is restarted on
 * every tap.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.AdIntroModel;

class SliderItemClickListener implements BaseSliderView.OnSliderClickListener {
    final MainActivity.MomentAdapter adapter;
    final SliderLayout layout;

    SliderItemClickListener(MainActivity.MomentAdapter adapter, SliderLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // A slide with no position entry maps to 0, the first ad; the index must lie within adList
        // or get throws.
        int position = slider.getBundle().getInt("position", 0);
        layout.startAutoCycle();
        AdIntroModel model = adapter.activity.adList.get(position);
        if (model.getAd_type() == 1) {
            // needRefresh is only cleared on the web view path, not before the news or login
            // screens.
            adapter.activity.needRefresh = false;
            Intent intent = new Intent(adapter.activity.getApplicationContext(),
                    ShowWebViewActivity.class);
            intent.putExtra("web_url", model.getAd_url());
            // When isNotEmpty fails for the title, "" is passed instead of the title itself.
            intent.putExtra("web_title", StringUtils.isNotEmpty(model.getAd_title()) ? model.getAd_title() : "");
            intent.putExtra("web_image_url", model.getAd_img_url());
            adapter.activity.startActivity(intent);
        } else {
            if (StoragePaths.UserSession.isLogin) {
                Intent intent = new Intent(adapter.activity.getApplicationContext(),
                        ShowNewsActivity.class);
                adapter.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.activity.getBaseContext(),
                        LoginActivity.class);
                adapter.activity.startActivity(intent);
                adapter.activity.overridePendingTransition(R.anim.push_bottom_in,
                        R.anim.push_bottom_out);
            }
        }
    }
}
