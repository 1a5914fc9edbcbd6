/*
 * Click handler that finishes OtherMemberDetailActivity, closing the screen and returning to the
 * one beneath it in the back stack.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
	final OtherMemberDetailActivity activity;

	CloseActivityListener(OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
