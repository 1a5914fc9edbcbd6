/*
 * Opens ChooseCityActivity for a result, tagging the launch with choose_type set to
 * for_change_city.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class ChooseCityClickListener implements View.OnClickListener {
	final AccountInfoActivity activity;

	ChooseCityClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent chooseIntent = new Intent(activity.getBaseContext(),
				ChooseCityActivity.class);
		chooseIntent.putExtra("choose_type", "for_change_city");
		// The request code is the activity's retryCount at click time, so the result handler must
		// compare against that same value.
		activity.startActivityForResult(chooseIntent,
				activity.retryCount);
	}
}
