/*
 * Closes the avatar-options dialog without further action. It holds the same listener and dialog
 * as the other two options but uses only the dialog.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final AvatarPickDialogListener listener;
    final Dialog dialog;

    CancelDialogClickListener(AvatarPickDialogListener avatarPickDialogListener, Dialog dialog) {
        this.listener = avatarPickDialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
