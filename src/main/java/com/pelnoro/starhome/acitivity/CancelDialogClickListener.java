/*
 * Closes the moment action dialog when its cancel entry is tapped; the parent long-click listener
 * is stored but not read here.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener{
    final MomentLongClickListener parent;
    final Dialog dialog;

    CancelDialogClickListener(MomentLongClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
