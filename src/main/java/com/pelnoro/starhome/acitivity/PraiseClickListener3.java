/*
 * Praise toggle for a moment item. For a logged-in user it flashes a +1 or -1 label with the given
 * animation, schedules HidePraiseLabelTask to hide it a second later, and asks the activity to
 * toggle the praise through praisePhoto. Users who are not logged in are sent to the login screen
 * instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class PraiseClickListener3 implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final StarMomentModel moment;
	final MyPhotoListActivity.MomentItemHolder itemViews;
	final Animation animation;

	PraiseClickListener3(MyPhotoListActivity.MomentAdapter holder,StarMomentModel moment,MyPhotoListActivity.MomentItemHolder itemViews ,Animation animation) {
		this.holder = holder;
		this.moment=moment;
		this.itemViews=itemViews;
		this.animation=animation;
	}

	@Override
	public void onClick(View v) {
		// Praise
		if (StoragePaths.UserSession.isLogin) {
			// The label reflects the state before the toggle: is_praise 1 means the moment is
			// already praised, so the click shows -1, while 0 or any other value shows +1.
			if (moment.getIs_praise() == 1) {
				itemViews.praiseChangeText.setText("-1");
			} else {
				itemViews.praiseChangeText.setText("+1");
			}
			itemViews.praiseChangeText.setVisibility(View.VISIBLE);
			itemViews.praiseChangeText.startAnimation(animation);

			// The Handler binds to the calling thread's looper, which is the UI thread for a
			// click, so the label is hidden on that thread 1000 ms later.
			new Handler().postDelayed(new HidePraiseLabelTask(this), 1000);

			// Change liked status
			holder.activity.praisePhoto(moment,itemViews.praiseButton);
		} else {
			// Login page
			Intent loginIntent = new Intent(
					holder.activity.getBaseContext(),
					LoginActivity.class);
			holder.activity.startActivity(loginIntent);
			holder.activity.overridePendingTransition(
					R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
