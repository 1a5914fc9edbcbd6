/*
 * Confirm button of the block confirmation: it closes the alert, then follows both owner links to
 * the activity and calls freezePhoto on the moment.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeConfirmOkListener implements DialogInterface.OnClickListener {

    final FreezeClickListener owner;

    FreezeConfirmOkListener(FreezeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        owner.owner.adapterHolder.activity.freezePhoto(owner.owner.model);
    }

}
