/*
 * Cancel button of the contest-entry delete warning raised by DeleteConfirmClickListener2: it
 * closes the warning and leaves the moment untouched.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteConfirmCancelListener implements DialogInterface.OnClickListener {

    final DeleteConfirmClickListener2 owner;

    DeleteConfirmCancelListener(DeleteConfirmClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
