/*
 * Handles the server's reply to a hometown change made in ChooseCityActivity, using the city and
 * province names captured at construction. After the progress dialog is hidden, err_code 200 saves
 * the new value and closes the screen with result code 2, and other codes show a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.StoragePaths.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

class CityChangeResponseListener implements Response.Listener<JSONObject> {
	final ChooseCityActivity activity;
	final String cityName;
	final String provinceName;

	CityChangeResponseListener(ChooseCityActivity activity, String cityName, String provinceName) {
		this.activity = activity;
		this.cityName = cityName;
		this.provinceName = provinceName;
	}

	@Override
	public void onResponse(JSONObject json) {
		handleCityChangeResponse(json);
	}

	public void handleCityChangeResponse(JSONObject json) {
		activity.dismissProgressDialog();
		try {
			// A missing or non-numeric err_code throws JSONException, which leads to the service
			// error toast.
			if (json.getInt("err_code") == 200) {
				activity.showBottomToast(R.string.change_success);

				// The value is written both to the application's saved strings and to the static
				// UserSession so the two agree. City "Hangzhou" and province "Zhejiang" give
				// "Hangzhou Zhejiang".
				UILApplication.getInstance().saveString("hometown", cityName + " " + provinceName);
				UserSession.hometown = cityName + " " + provinceName;
				activity.setResult(2);
				activity.finish();
			} else {
				activity.showBottomToast(R.string.change_fail);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			activity.showBottomToast(R.string.error_service);
			activity.dismissProgressDialog();
		}
	}
}
