/*
 * Handles a tap on a moment's praise button by flashing a "+1" or "-1" above it. After one second,
 * PraiseHideRunnable hides that text and calls MainActivity.praiseMoment with this model and
 * button. A logged-out user is sent to LoginActivity instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.StoragePaths.UserSession;

class PraiseClickListener implements View.OnClickListener {
	
	final MainActivity.MomentAdapter adapter;
	final StarMomentModel model;
	final MainActivity.ViewHolder holder;
	final Animation animation;
	
	PraiseClickListener(MainActivity.MomentAdapter adapter,
						StarMomentModel model,
						MainActivity.ViewHolder holder,
						Animation animation) {
		this.adapter = adapter;
		this.model = model;
		this.holder = holder;
		this.animation = animation;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.needRefresh = false;
		if (UserSession.isLogin) {
			// is_praise 1 means the user has already praised, so this tap undoes it and shows
			// "-1". The model itself is not changed here.
			if (model.getIs_praise() == 1) {
				holder.praiseDeltaText.setText("-1");
			} else {
				holder.praiseDeltaText.setText("+1");
			}
			holder.praiseDeltaText.setVisibility(View.VISIBLE);
			holder.praiseDeltaText.startAnimation(animation);
			
			// Handler() binds to the calling thread's looper, which here is the UI thread, so the
			// delayed runnable can touch views.
			new Handler().postDelayed(new PraiseHideRunnable(this), 1000L);
		} else {
			Intent loginIntent = new Intent(adapter.activity.getBaseContext(),
					LoginActivity.class);
			adapter.activity.startActivity(loginIntent);
			adapter.activity.overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
