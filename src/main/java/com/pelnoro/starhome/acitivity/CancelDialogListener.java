/*
 * Closes the moment action dialog from its cancel button. The parent listener is stored, but the
 * click only dismisses the dialog.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final MomentLongClickListener2 parent;
    final Dialog dialog;

    CancelDialogListener(MomentLongClickListener2 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
