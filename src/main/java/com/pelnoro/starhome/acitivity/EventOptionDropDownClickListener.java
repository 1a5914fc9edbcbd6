/*
 * Click listener that has EventJoinActivity prepare its popup with showGroupMenu for these options
 * and anchor, and only then shows activity.popupWindow as a drop-down directly below the anchor
 * view.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.TextView;

class EventOptionDropDownClickListener implements View.OnClickListener {
	final EventJoinActivity activity;
	final String[] options;
	final TextView anchorView;

	EventOptionDropDownClickListener(EventJoinActivity activity, String[] options, TextView anchorView) {
		this.activity = activity;
		this.options = options;
		this.anchorView = anchorView;
	}

	@Override
	public void onClick(View view) {
		activity.showGroupMenu(options, anchorView);
		activity.popupWindow.showAsDropDown(anchorView);

	}
}
