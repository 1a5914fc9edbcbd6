/*
 * Opens the tapped advertisement in ShowWebViewActivity. Its link, title and image link go along
 * as extras, and the new screen slides in from the right.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.AdIntroModel;

class AdClickListener implements View.OnClickListener {
	
	final MainActivity.MomentAdapter adapter;
	final AdIntroModel adModel;
	
	AdClickListener(MainActivity.MomentAdapter adapter, AdIntroModel model) {
		this.adapter = adapter;
		this.adModel = model;
	}
	
	@Override
	public void onClick(View v) {
		// The flag on the owning MainActivity is cleared before that screen is left for the web
		// page.
		adapter.activity.needRefresh = false;
		Intent webIntent = new Intent(adapter.activity.getBaseContext(),
				ShowWebViewActivity.class);
		webIntent.putExtra("web_url", adModel.getAd_url());
		// An ad whose title is empty is sent with the empty string as its title.
		webIntent.putExtra(
				"web_title",
				StringUtils.isNotEmpty(adModel.getAd_title()) ? adModel
						.getAd_title() : "");
		webIntent.putExtra("web_image_url", adModel.getAd_img_url());
		adapter.activity.startActivity(webIntent);
		adapter.activity.overridePendingTransition(R.anim.enter_righttoleft,
				R.anim.exit_righttoleft);
	}
}
