/*
 * Receives the parsed event form model and passes it to EventJoinActivity.onFormLoaded.
 */
package com.pelnoro.starhome.acitivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.pelnoro.starhome.model.DataFormModel;

class EventFormResponseListener implements Response.Listener<DataFormModel> {
	final EventJoinActivity activity;

	EventFormResponseListener(EventJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(DataFormModel dataFormModel) {
		handleEventForm(dataFormModel);
	}

	public void handleEventForm(DataFormModel dataFormModel) {
		try {
			activity.onFormLoaded(dataFormModel);
		} catch (Exception e) {
			e.printStackTrace();
			activity.toast("暂无数据", Toast.LENGTH_SHORT);
		}
	}
}
