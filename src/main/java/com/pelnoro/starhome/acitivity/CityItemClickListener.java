/*
 * Click listener for one city row of ChooseCityActivity's expandable adapter, reaching the
 * activity through the adapter's activity field. In for_register mode it returns city_id,
 * city_name and province_name as RESULT_OK extras on the activity's own intent and finishes.
 * Otherwise it calls changeCity with the same three values.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CityItemClickListener implements View.OnClickListener {
	final ChooseCityActivity.CityExpandableAdapter owner;
	final String cityId;
	final String cityName;
	final String provinceName;

	CityItemClickListener(ChooseCityActivity.CityExpandableAdapter owner, String cityId, String cityName, String provinceName) {
		this.owner = owner;
		this.cityId = cityId;
		this.cityName = cityName;
		this.provinceName = provinceName;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.chooseType.equals("for_register")) {
			Intent mIntent = owner.activity.getIntent();
			mIntent.putExtra("city_id", cityId);
			mIntent.putExtra("city_name", cityName);
			mIntent.putExtra("province_name", provinceName);
			owner.activity.setResult(Activity.RESULT_OK, mIntent);
			owner.activity.finish();
		} else {
			owner.activity.changeCity(cityId, cityName, provinceName);
		}
	}
}
