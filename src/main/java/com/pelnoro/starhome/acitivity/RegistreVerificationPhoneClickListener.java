/*
 * Reads the phone number from the input and stores it on the activity. If the number is valid, it
 * asks for confirmation before a code is sent; otherwise it marks the input with a red error and
 * focuses it. On confirm, ConfirmSendCodeListener dismisses the dialog, starts activity.timer and
 * requests data for activity.phone. The field must therefore be set here before the dialog
 * appears.
 */
package com.pelnoro.starhome.acitivity;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.common.util.StringUtils;

class RegistreVerificationPhoneClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final RegistreVerificationActivity activity;

	/**
	 * Creates a new instance of RegistreVerificationPhoneClickListener
	 * @param activity The activity
	 */
	RegistreVerificationPhoneClickListener(
	    final RegistreVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// Stored before validation, so even invalid input replaces the previous value of
		// activity.phone.
		activity.phone = activity.phoneInput.getText().toString();
		// The empty check runs first, so isMobileNO only ever sees a non-empty string.
		if (!StringUtils.isEmpty(activity.phone)
		    && BaseActivity.isMobileNO(activity.phone)) {

			activity.alert("温馨提示", "确定发送验证码到 +86" + activity.phone + "?",
			    "确定", new ConfirmSendCodeListener(this), "取消",
			    new CancelSendCodeListener(this));
		} else {
			// Html.fromHtml wraps the error text in a red font tag, which setError then displays.
			final Spanned errorString = Html.fromHtml("<font color='red'>"
			    + activity.getString(R.string.error_invalid_phone) + "</font>");
			activity.phoneInput.setError(errorString);
			activity.phoneInput.requestFocus();
		}
	}
}
