/*
 * Click handler that calls attentionMember on OtherMemberDetailActivity and leaves all of that
 * work to the activity.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ReloadMemberDetailListener implements View.OnClickListener {
	final OtherMemberDetailActivity activity;

	ReloadMemberDetailListener(OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.attentionMember();
	}
}
