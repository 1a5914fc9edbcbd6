/*
 * Opens RegisterInfoActivity for a plain account registration, tagging the intent with
 * register_type "customer_register_type". The third-party login flows open the same screen with
 * "auth_register_type" instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener
{

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity.getBaseContext(), RegisterInfoActivity.class);
        intent.putExtra("register_type", "customer_register_type");
        activity.startActivity(intent);
    }
}
