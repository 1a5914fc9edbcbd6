/*
 * Handles the server's reply to a registration request. On err_code 200 it opens
 * RegistreVerificationActivity with the nickname and entry point held by this listener, plus city
 * and auth fields read from the activity. Any other code shows a toast. The progress dialog is
 * dismissed in every path.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterInfoResponseListener implements Response.Listener<JSONObject> {

	/**
	 * The activity
	 */
	final RegisterInfoActivity activity;

	/**
	 * The nick name
	 */
	final String nickName;

	/**
	 * The enter from
	 */
	final String enterFrom;

	/**
	 * @constructor Creates a new instance of RegisterInfoResponseListener
	 * @param activity The activity
	 */
	RegisterInfoResponseListener(final RegisterInfoActivity activity,
	    final String nickName, final String enterFrom) {
		this.activity = activity;
		// nickName and enterFrom are fixed when the listener is created. The city and auth values,
		// by contrast, are read from the activity only when the reply arrives.
		this.nickName = nickName;
		this.enterFrom = enterFrom;
	}

	@Override
	public void onResponse(final JSONObject response) {
		// Handle response
		handleRegisterResponse(response);
	}

	public void handleRegisterResponse(final JSONObject response) {

		// Dismissed before parsing, so a malformed reply still removes the dialog.
		activity.dismissProgressDialog();
		try {
			// A missing or non-numeric err_code throws JSONException and ends in the catch below,
			// with no toast.
			final int errCode = response.getInt("err_code");
			if (errCode == 200) {

				final Intent intent = new Intent(activity.getBaseContext(),
				    RegistreVerificationActivity.class);
				intent.putExtra("nick_name", nickName);
				intent.putExtra("city_id", activity.cityId);
				intent.putExtra("starthome_enter", enterFrom);
				// A fixed value, the same for every successful reply.
				intent.putExtra("ver_type", "verificationForRegister");
				intent.putExtra("auth_uid", activity.authUid);
				intent.putExtra("auth_icon", activity.authIcon);
				intent.putExtra("auth_type", activity.authType);
				activity.startActivity(intent);
			} else {
				activity.dismissProgressDialog();
				activity.showBottomToast("昵称已存在");
			}
		} catch (final JSONException ex) {
			ex.printStackTrace();
			activity.dismissProgressDialog();
		}
	}
}
