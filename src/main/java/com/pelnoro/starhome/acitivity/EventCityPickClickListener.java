/*
 * Click listener on the event join form that opens ChooseCityActivity with request code
 * StoragePaths.ACTION_CITY_CODE. The picked city comes back to EventJoinActivity's
 * onActivityResult under that same code.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.StoragePaths;

class EventCityPickClickListener implements View.OnClickListener {
	final EventJoinActivity activity;

	EventCityPickClickListener(EventJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openChangeCityIntent = new Intent(activity.getBaseContext(), ChooseCityActivity.class);
		// for_register makes ChooseCityActivity return the city as a result instead of calling
		// changeCity.
		openChangeCityIntent.putExtra("choose_type", "for_register");
		activity.startActivityForResult(openChangeCityIntent, StoragePaths.ACTION_CITY_CODE);
	}
}
