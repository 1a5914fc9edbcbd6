/*
 * Negative button of the delete confirmation alert: it only closes that alert, leaving the moment
 * untouched and the parent unused.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final DeleteMomentClickListener parent;

    DeleteCancelClickListener(DeleteMomentClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
