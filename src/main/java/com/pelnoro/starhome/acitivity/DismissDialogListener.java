/*
 * Dismisses the dialog it was built with. The host listener is stored, but this click does not use
 * it.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MomentActionClickListener2 host;
    final Dialog dialog;

    DismissDialogListener(MomentActionClickListener2 host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
