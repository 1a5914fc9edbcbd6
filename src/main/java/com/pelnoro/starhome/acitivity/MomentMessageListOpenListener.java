/*
 * Click listener that opens MomentMessageListActivity with message_type true.
 * MomentNoticeOpenListener opens the same activity with false, so that boolean is the only
 * difference between the two entries.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class MomentMessageListOpenListener implements View.OnClickListener {
	final ChooseMessageTypeActivity activity;

	MomentMessageListOpenListener(ChooseMessageTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openMomentMessageListIntent = new Intent(activity.getBaseContext(), MomentMessageListActivity.class);
		openMomentMessageListIntent.putExtra("message_type", true);
		activity.startActivity(openMomentMessageListIntent);
	}
}
