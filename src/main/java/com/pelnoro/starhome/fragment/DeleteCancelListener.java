/*
 * Negative button of the contest-entry delete warning opened by DeleteMomentClickListener.
 * Dismissing the dialog is all it does, so nothing is deleted.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final DeleteMomentClickListener parentListener;

    DeleteCancelListener(DeleteMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
