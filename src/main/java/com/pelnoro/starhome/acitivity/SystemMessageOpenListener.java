/*
 * Click listener that opens SystemMessageListActivity with no extras. ChooseMessageTypeActivity is
 * not finished, so it stays on the back stack beneath.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class SystemMessageOpenListener implements View.OnClickListener {
	final ChooseMessageTypeActivity activity;

	SystemMessageOpenListener(ChooseMessageTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openSystemMessageListIntent = new Intent(activity.getBaseContext(), SystemMessageListActivity.class);
		activity.startActivity(openSystemMessageListIntent);
	}
}
