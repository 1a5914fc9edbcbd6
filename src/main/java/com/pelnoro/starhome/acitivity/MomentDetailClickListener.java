/*
 * Opens StarMomentDetailActivity for one moment, passing its photo id, nickname and uid as extras,
 * or opens LoginActivity when nobody is logged in. The extras match the ones
 * MainListItemClickListener sends for a tapped row, so both entry points open the detail screen
 * the same way.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.StoragePaths.UserSession;

class MomentDetailClickListener implements View.OnClickListener {
	
	final MainActivity.MomentAdapter adapter;
	final StarMomentModel model;
	
	MomentDetailClickListener(MainActivity.MomentAdapter adapter,
							  StarMomentModel model) {
		this.adapter = adapter;
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		// The flag is cleared before either branch, so it reads false whether the detail screen or
		// the login screen opens.
		adapter.activity.needRefresh = false;
		if (UserSession.isLogin) {
			Intent detailIntent = new Intent(adapter.activity.getBaseContext(),
					StarMomentDetailActivity.class);
			detailIntent.putExtra("photo_id", model.getPhoto_id());
			detailIntent.putExtra("photo_comment_name", model.getNickname());
			detailIntent.putExtra("photo_comment_id", model.getUid());
			adapter.activity.startActivity(detailIntent);
			adapter.activity.overridePendingTransition(R.anim.enter_righttoleft,
					R.anim.exit_righttoleft);
		} else {
			Intent loginIntent = new Intent(adapter.activity.getBaseContext(),
					LoginActivity.class);
			adapter.activity.startActivity(loginIntent);
			adapter.activity.overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
