/*
 * Click listener that prepares the option popup with showGroupMenu and hides the soft keyboard. It
 * then shows activity.popupWindow centered horizontally in the anchor's window, not as a drop-down
 * below it.
 */
package com.pelnoro.starhome.acitivity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class EventOptionPopupClickListener implements View.OnClickListener {
	final EventJoinActivity activity;
	final String[] options;
	final TextView anchorView;

	EventOptionPopupClickListener(EventJoinActivity activity, String[] options, TextView anchorView) {
		this.activity = activity;
		this.options = options;
		this.anchorView = anchorView;
	}

	@Override
	public void onClick(View view) {
		activity.showGroupMenu(options, anchorView);
		activity.hideKeyboard();
		activity.popupWindow.showAtLocation(anchorView, Gravity.CENTER_HORIZONTAL,
				0, 0);
	}
}
