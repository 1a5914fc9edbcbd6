/*
 * Cancel button of the moment long-press sheet; it only dismisses the dialog it was given and
 * leaves the clipboard and the moment untouched.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final MomentLongClickListener listener;
    final Dialog dialog;

    DialogCancelListener(MomentLongClickListener l, Dialog dialog) {
        listener = l;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
