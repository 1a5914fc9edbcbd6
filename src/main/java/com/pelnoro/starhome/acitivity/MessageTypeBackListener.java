/*
 * Click listener that finishes ChooseMessageTypeActivity and plays the left-to-right animations.
 * overridePendingTransition is called right after finish so that it applies to this closing.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.pelnoro.starhome.R;

class MessageTypeBackListener implements View.OnClickListener {
	final ChooseMessageTypeActivity activity;

	MessageTypeBackListener(ChooseMessageTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.enter_lefttoright, R.anim.exit_lefttoright);
	}
}
