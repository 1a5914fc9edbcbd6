/*
 * Opens the add-friend screen from the personal center with a right-to-left slide, after clearing
 * reloadOnResume.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;

class PersonalCenterAddFriendClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterAddFriendClickListener
	 * @param activity The activity
	 */
	PersonalCenterAddFriendClickListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.reloadOnResume = false;
		// The intent is built on the base context but started through the activity itself, so no
		// new-task flag is needed.
		final Intent intent = new Intent(activity.getBaseContext(),
		    AddFriendActivity.class);

		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.enter_righttoleft,
		    R.anim.exit_righttoleft);

	}
}
