/*
 * Click listener that opens MomentMessageListActivity with message_type false, the counterpart of
 * the entry that passes true. ChooseMessageTypeActivity stays open beneath it.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class MomentNoticeOpenListener implements View.OnClickListener {
	final ChooseMessageTypeActivity activity;

	MomentNoticeOpenListener(ChooseMessageTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openMomentNoticeListIntent = new Intent(activity.getBaseContext(), MomentMessageListActivity.class);
		openMomentNoticeListIntent.putExtra("message_type", false);
		activity.startActivity(openMomentNoticeListIntent);
	}
}
