/*
 * Positive button of the logout confirmation: it closes the dialog before calling the settings
 * activity's logout, reached through the parent listener.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener2 parent;

    LogoutConfirmListener(LogoutClickListener2 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.logout();

    }
}
