/*
 * Receives the phone code verification result and branches on the activity's verType: registration
 * sends a register request, any other type moves to the forgot-password screen, and a failure
 * marks the code field.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

class VerifyCodeResponseListener extends com.avos.avoscloud.AVMobilePhoneVerifyCallback{
    final RegistreVerificationActivity activity;
    VerifyCodeResponseListener(RegistreVerificationActivity registreVerificationActivity) {
        this.activity=registreVerificationActivity;
    }
    @Override
    public void done(com.avos.avoscloud.AVException avexception) {
        // A null exception means the code was accepted.
        if (avexception == null) {
            if (activity.verType.equals("verificationForRegister")) {
                // 进行注册
                activity.showProgressDialog("注册中...");
                // The request listeners take this object rather than the activity and reach the
                // activity through its field.
                Uri.Builder action = Uri.parse("http://203.0.113.57/app/Member/register").buildUpon();
                MyJsonRequest jsonObjectRequest = new MyJsonRequest(
                        Request.Method.GET, action.toString(),
                        null, new RegisterResponseListener(this),
                        new RegisterErrorListener(this));
                // A 5000 ms timeout with 0 retries and a backoff multiplier of 1.0 means a slow
                // server fails once and goes straight to RegisterErrorListener.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
                // The tag lets every queued request marked "MY_TAG" be cancelled together through
                // the Volley queue.
                jsonObjectRequest.setTag("MY_TAG");
                activity.mVolleyQueue.add(jsonObjectRequest);

            } else {
                // 进行忘记密码
                Intent intent = new Intent(activity.getBaseContext(), ForgetPasswordActivity.class);
                intent.putExtra("phoneNumber", activity.phone);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            // 验证失败
            activity.dismissProgressDialog();
            avexception.printStackTrace();
            // The failure is shown both as a toast and as a red error on the code input, which
            // also takes focus.
            activity.showBottomToast(R.string.verifyFailed);
            Spanned spanned = Html.fromHtml("<font color='red'>"
                    + activity.getString(R.string.verifyFailed) + "</font>");
            activity.codeInput.setError(spanned);
            activity.codeInput.requestFocus();
        }

    }
}
