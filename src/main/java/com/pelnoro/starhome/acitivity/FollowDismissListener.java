/*
 * Button listener for a dialog opened by SexChangeClickListener: it closes the dialog, then asks
 * the host's activity to change sex to the value "1".
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class FollowDismissListener implements View.OnClickListener {
    final SexChangeClickListener host;
    final Dialog dialog;

    FollowDismissListener(SexChangeClickListener host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Runs after the dismiss, so the dialog is already gone when the change starts.
        host.activity.changeSex("1");
    }
}
