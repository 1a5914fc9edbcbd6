package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class PersonalCenterMessageClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterMessageClickListener
	 * @param activity The activity
	 */
	PersonalCenterMessageClickListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Opens the message type chooser with the default transition. reloadOnResume is left
		// unchanged.
		final Intent intent = new Intent(activity.getBaseContext(),
		    ChooseMessageTypeActivity.class);
		activity.startActivity(intent);
	}
}
