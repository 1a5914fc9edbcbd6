/*
 * Forwards any click on its view to LoginActivity.attemptLogin, adding no logic of its own.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class LoginClickListener
    implements View.OnClickListener
{

    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public void onClick(View view)
    {
        activity.attemptLogin();
    }
}
