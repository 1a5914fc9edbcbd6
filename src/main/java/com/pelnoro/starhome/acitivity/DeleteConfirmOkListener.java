/*
 * Confirm button of the contest-entry delete warning: it closes the warning, then reaches the
 * activity and moment through the owner chain and calls deletePhoto.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteConfirmOkListener implements DialogInterface.OnClickListener {

    final DeleteConfirmClickListener2 owner;

    DeleteConfirmOkListener(DeleteConfirmClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        owner.owner.adapterHolder.activity.deletePhoto(owner.owner.model);
    }

}
