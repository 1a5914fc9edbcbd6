/*
 * Confirm button of the plain delete alert: it closes the alert, then goes back through both owner
 * links to ask the activity to delete the tapped moment.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteAlertOkListener implements DialogInterface.OnClickListener {

    final DeleteConfirmClickListener2 owner;

    DeleteAlertOkListener(DeleteConfirmClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        owner.owner.adapterHolder.activity.deletePhoto(owner.owner.model);
    }

}
