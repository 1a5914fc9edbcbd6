/*
 * Cancel handler for the share sheet built by AddFriendShareDialogListener. It closes that dialog
 * without sharing anything.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class AddFriendShareCancelListener implements View.OnClickListener {
    final AddFriendShareDialogListener parent;
    final Dialog dialog;

    AddFriendShareCancelListener(AddFriendShareDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
