/*
 * Item click listener for the option popup list. The clicked position indexes the options array,
 * so the list must show those options in the same order. The chosen text goes into the target
 * view, and the popup is dismissed.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EventOptionItemClickListener implements AdapterView.OnItemClickListener {
	final EventJoinActivity activity;
	final TextView targetView;
	final String[] options;

	EventOptionItemClickListener(EventJoinActivity activity, TextView targetView, String[] options) {
		this.activity = activity;
		this.targetView = targetView;
		this.options = options;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		targetView.setText(options[position]);

		activity.popupWindow.dismiss();
	}
}
