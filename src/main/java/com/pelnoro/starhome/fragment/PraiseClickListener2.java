/*
 * Handles a tap on a moment's like button. For a logged-in user it shows "+1" or "-1" feedback,
 * depending on whether the moment is already liked, and plays the supplied animation. One second
 * later, PraiseHideRunnable hides the feedback and sends the like request. A logged-out user is
 * sent to login.
 */
package com.pelnoro.starhome.fragment;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class PraiseClickListener2 implements View.OnClickListener {
	final HomeFragment.MomentViewHolder viewHolder;
	final HomeFragment.MomentAdapter holder;
	final StarMomentModel momentModel;
	final Animation animation;

	PraiseClickListener2(HomeFragment.MomentAdapter holder, StarMomentModel momentModel, HomeFragment.MomentViewHolder viewHolder, Animation animation) {
		this.holder = holder;
		this.momentModel = momentModel;
		this.viewHolder = viewHolder;
		this.animation = animation;
	}

	@Override
	public void onClick(View v) {
		holder.fragment.refreshOnResume = false;
		if (StoragePaths.UserSession.isLogin) {
			// An is_praise value of 1 means the moment is already liked, so this tap will unlike
			// it and "-1" is shown.
			if (momentModel.getIs_praise() == 1) {
				viewHolder.praiseFeedback.setText("-1");
			} else {
				viewHolder.praiseFeedback.setText("+1");
			}
			viewHolder.praiseFeedback.setVisibility(View.VISIBLE);
			viewHolder.praiseFeedback.startAnimation(animation);

			// The request is sent only after a 1000 ms delay. The new Handler is bound to the
			// looper of the calling thread, which is the UI thread for click callbacks.
			new Handler().postDelayed(new PraiseHideRunnable(this), 1000);
		} else {
			holder.fragment.gotoLoginActivity();
		}
	}
}
