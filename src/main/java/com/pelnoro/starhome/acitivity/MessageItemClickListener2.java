/*
 * Opens the detail screen for a tapped system message, passing its content and time as extras.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener2 implements AdapterView.OnItemClickListener {

	final SystemMessageListActivity activity;

	MessageItemClickListener2(SystemMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header
		if (position > 0) {
			// Positions are offset by the header, so tapping position 3 reads messages.get(2).
			Intent intent = new Intent(activity.getBaseContext(), SystermMessageDetailActivity.class);
			intent.putExtra("message_content", activity.messages.get(position - 1).getContent());
			intent.putExtra("message_time", activity.messages.get(position - 1).getTime());
			activity.startActivity(intent);
		}
	}
}
