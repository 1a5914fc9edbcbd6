/*
 * Checks the entered code before verification: an empty code marks the code field with a red error
 * and takes focus, otherwise the phone and code go to verifyPhoneCode.
 */
package com.pelnoro.starhome.acitivity;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.common.util.StringUtils;

class VerifyCodeClickListener implements View.OnClickListener {
    final RegistreVerificationActivity activity;
    VerifyCodeClickListener(RegistreVerificationActivity registreVerificationActivity) {
        this.activity=registreVerificationActivity;
    }
            public void onClick(View v) {
                String code = activity.codeInput.getText().toString();
                // The phone is stored on the activity on every tap because later steps, such as
                // the forgot-password path, read activity.phone.
                activity.phone = activity.phoneInput.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    Spanned spanned = Html.fromHtml("<font color='red'>"
                            + activity.getString(R.string.error_invalid_code)
                            + "</font>");
                    activity.codeInput.setError(spanned);
                    activity.codeInput.requestFocus();
                } else {
                    // 校验验证码
                    activity.verifyPhoneCode(activity.phone, code);
                }

            }
}
