/*
 * Opens AttentionListActivity for the signed-in user with isAttention set to true, plus a title
 * extra and the user's id, using a right-to-left slide. It leaves reloadOnResume unchanged.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;

class PersonalCenterFollowClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * Creates a new instance of PersonalCenterFollowClickListener
	 * @param activity The activity
	 */
	PersonalCenterFollowClickListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 我的关注
		final Intent intent = new Intent(activity.getBaseContext(),
		    AttentionListActivity.class);
		// true here, against false in PersonalCenterFanClickListener, selects which list the
		// shared screen shows.
		intent.putExtra("isAttention", true);
		intent.putExtra("action_starthome_title", "我的关注");
		// The id comes from UserSession.userGuid, so the list always belongs to the signed-in
		// user.
		intent.putExtra("action_starthome_id", UserSession.userGuid);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.enter_righttoleft,
		    R.anim.exit_righttoleft);
	}
}
