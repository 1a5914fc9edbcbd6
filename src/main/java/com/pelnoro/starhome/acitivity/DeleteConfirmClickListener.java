/*
 * Positive button of the delete confirmation: it closes the alert and then asks the main activity
 * to delete the moment reached through parent.owner.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final DeleteMomentClickListener parent;

    DeleteConfirmClickListener(DeleteMomentClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.owner.adapter.activity.deleteMoment(parent.owner.model);
    }
}
