package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.StoragePaths;

class RegisterInfoCityClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final RegisterInfoActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of RegisterInfoCityClickListener
	 * @param activity The activity
	 */
	RegisterInfoCityClickListener(final RegisterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		
		final Intent intent = new Intent(activity.getBaseContext(),
		    ChooseCityActivity.class);
		// The chosen city returns to the register activity's result handler.
		intent.putExtra("choose_type", "for_register");
		activity.startActivityForResult(intent, StoragePaths.ACTION_CITY_CODE);
	}
}
