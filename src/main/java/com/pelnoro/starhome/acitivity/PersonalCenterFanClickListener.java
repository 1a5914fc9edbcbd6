/*
 * Opens AttentionListActivity for the signed-in user with isAttention set to false, whereas the
 * follow listener sets it to true. A title extra and the user's id are passed along. Unlike most
 * personal-center navigation listeners, it leaves reloadOnResume unchanged.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;

class PersonalCenterFanClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * Creates a new instance of PersonalCenterFanClickListener
	 * @param activity The activity
	 */
	PersonalCenterFanClickListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// 我的粉丝
		final Intent followIntent = new Intent(activity.getBaseContext(),
		    AttentionListActivity.class);
		// false here, against true in PersonalCenterFollowClickListener, is the only flag that
		// differs between the two lists.
		followIntent.putExtra("isAttention", false);
		followIntent.putExtra("action_starthome_title", "我的粉丝");
		// The id comes from UserSession.userGuid, so the list always belongs to the signed-in
		// user.
		followIntent.putExtra("action_starthome_id", UserSession.userGuid);
		activity.startActivity(followIntent);
		activity.overridePendingTransition(R.anim.enter_righttoleft,
		    R.anim.exit_righttoleft);
	}
}
