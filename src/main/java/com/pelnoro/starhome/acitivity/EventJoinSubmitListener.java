/*
 * Turns EventJoinActivity's input views into a JSON object string and opens CameraActivity with
 * it. Each view's tag is its DataListEntity: field_type chooses how the value is read, and
 * field_spell names the key. The JSON and the activity id travel through static StringConstants
 * fields that are set just before the start.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.StoragePaths.StringConstants;
import com.pelnoro.starhome.model.DataFormModel;

import org.json.JSONObject;

class EventJoinSubmitListener implements View.OnClickListener {
	final EventJoinActivity activity;

	EventJoinSubmitListener(EventJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each field appends "key":value followed by a comma, and the trailing comma is cut before
		// use.
		String extra = "";
		for (View view : activity.inputViews) {
			DataFormModel.DataListEntity entity = (DataFormModel.DataListEntity) view.getTag();
			switch (Integer.valueOf(entity.getField_type())) {
				case 1: {//text line
					String et = ((EditText) view).getText().toString();
					// An empty text field stops the whole submit and shows that field's comment,
					// with whitespace removed, as a prompt.
					if (StringUtils.isNotEmpty(et)) {
						extra += "\"" + entity.getField_spell() + "\":" + JSONObject.quote(et) +
								",";
					} else {
						activity.showBottomToast(StringUtils.deleteWhitespace(entity.getField_comment()));
						return;
					}
					break;
				}
				case 2:
					break;
				case 3:
					break;
				case 4://radio
					int selectedId = ((RadioGroup) view).getCheckedRadioButtonId();
					// Sex is sent as "0" only when the woman button is checked. Any other state,
					// even no selection, sends "1".
					int sex = 1;
					if (selectedId == R.id.radioButton_woman) {
						sex = 0;
					}
					extra += "\"" + entity.getField_spell() + "\":\"" + sex + "\",";
					break;
				case 5:
					if (entity.getField_spell().equals("city")) {
						if (StringUtils.isNotEmpty(activity.cityId)) {
							extra += "\"" + entity.getField_spell() + "\":\"" + activity.cityId + "\","  ;
						} else {
							activity.showBottomToast(StringUtils.deleteWhitespace(entity.getField_comment()));
							return;
						}
					} else if (entity.getField_spell().equals("grade")) {
						String et = ((TextView) view).getText().toString();
						extra += "\"" + entity.getField_spell() + "\":\"" + et +
								"\","  ;

					} else if (entity.getField_spell().equals("group")) {
						String et = ((TextView) view).getText().toString();
						extra += "\"" + entity.getField_spell() + "\":\"" + et +
								"\","  ;
					}
					break;
				default:
					break;
			}

		}
		// If no field produced a value, the click does nothing.
		if (StringUtils.isNotEmpty(extra)) {
			// Hand the collected form data to the camera screen
			StringConstants.joinFormJson = "{" + StringUtils.substring(extra, 0, extra.length() - 1) + "}";
			StringConstants.joinActivityId = activity.activityId;
			Intent openCameraIntent = new Intent(activity, CameraActivity.class);
			activity.startActivity(openCameraIntent);
		}
	}
}
