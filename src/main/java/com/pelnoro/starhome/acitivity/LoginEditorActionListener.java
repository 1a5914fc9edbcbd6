/*
 * Lets a keyboard action on a login text field start the login, by calling attemptLogin for the
 * R.id.login action id or for IME_ACTION_GO.
 */
package com.pelnoro.starhome.acitivity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelnoro.starhome.R;

class LoginEditorActionListener
    implements TextView.OnEditorActionListener
{

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
    {
        if (i == R.id.login || i == EditorInfo.IME_ACTION_GO)
        {
            activity.attemptLogin();
            // Returning true marks the action as consumed; any other id returns false so the
            // system applies its default handling.
            return true;
        } else
        {
            return false;
        }
    }
}
