/*
 * Closes UserEditActivity when its finish control is tapped, without saving the nickname.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class UserEditFinishClickListener implements View.OnClickListener {
    final UserEditActivity activity;

    UserEditFinishClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
