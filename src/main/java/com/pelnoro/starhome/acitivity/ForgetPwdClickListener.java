/*
 * Opens RegistreVerificationActivity from the login screen, tagging the intent with ver_type
 * "verificationForForgetPwd" so the receiving screen can tell which flow started it.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class ForgetPwdClickListener implements View.OnClickListener
{

    final LoginActivity activity;

    ForgetPwdClickListener(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity.getApplicationContext(), RegistreVerificationActivity.class);
        intent.putExtra("ver_type", "verificationForForgetPwd");
        activity.startActivity(intent);
    }
}
