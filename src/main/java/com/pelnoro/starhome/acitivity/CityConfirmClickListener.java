package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CityConfirmClickListener implements View.OnClickListener {
	final ChooseCityActivity activity;
	final String cityId;
	final String cityName;
	final String provinceName;

	CityConfirmClickListener(ChooseCityActivity activity, String cityId, String cityName, String provinceName) {
		this.activity = activity;
		this.cityId = cityId;
		this.cityName = cityName;
		this.provinceName = provinceName;
	}

	@Override
	public void onClick(View v) {
		// In for_register mode the choice goes back to the caller as RESULT_OK extras. Otherwise
		// changeCity saves the city on the server.
		if (activity.chooseType.equals("for_register")) {
			// Reuses the activity's own launching intent, so its original extras are returned
			// along with the city.
			Intent mIntent = activity.getIntent();
			mIntent.putExtra("city_id", cityId);
			mIntent.putExtra("city_name", cityName);
			mIntent.putExtra("province_name", provinceName);
			activity.setResult(Activity.RESULT_OK, mIntent);
			activity.finish();
		} else {
			activity.changeCity(cityId, cityName, provinceName);
		}
	}
}
