/*
 * Opens ActivityDetailActivity for a tapped row of the personal center's activity list. The row's
 * id and status are passed as the "activity_id" and "activity_status" extras.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.model.ActivityIntroModel;

class PersonalCenterActivityItemListener implements
        AdapterView.OnItemClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterActivityItemListener
	 * @param activity The activity
	 */
	PersonalCenterActivityItemListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
	    final int position, final long id) {

		// Cleared before navigating, as the other personal-center navigation listeners do.
		activity.reloadOnResume = false;
		final Intent intent = new Intent(activity.getBaseContext(),
		    ActivityDetailActivity.class);
		// position indexes activity.activities directly, so the list's adapter must show that same
		// list in the same order. A position past the list's end throws IndexOutOfBoundsException.
		intent.putExtra("activity_id",
		    activity.activities.get(position).getAct_id());
		intent.putExtra("activity_status",
		    activity.activities.get(position).getAct_status());
		activity.startActivity(intent);
	}
}
