/*
 * Dismisses the given dialog on any tap and does nothing else; the owning action listener is kept
 * only as a reference.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final MomentActionClickListener owner;
    final Dialog dialog;

    CloseDialogClickListener(MomentActionClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
