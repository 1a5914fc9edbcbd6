/*
 * Click handler that closes the dialog it was built with when its view is tapped, and makes no
 * other change to the detail screen.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class ActivityDialogDismissListener implements View.OnClickListener {
    final ActivityDetailActivity activity;
    final Dialog dialog;

    ActivityDialogDismissListener(ActivityDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
