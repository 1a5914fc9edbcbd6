/*
 * Negative button of the logout confirmation dialog: it only dismisses the dialog, leaving the
 * user logged in.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutClickListener2 parent;

    LogoutCancelListener(LogoutClickListener2 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();// 消失
    }
}
