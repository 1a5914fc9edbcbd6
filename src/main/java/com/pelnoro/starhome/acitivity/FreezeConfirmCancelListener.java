/*
 * Cancel button of the block confirmation: it closes the alert without calling freezePhoto, so the
 * moment's state stays as it was.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeConfirmCancelListener implements DialogInterface.OnClickListener {

    final FreezeClickListener owner;

    FreezeConfirmCancelListener(FreezeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
