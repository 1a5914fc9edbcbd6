/*
 * Confirm button of the report confirmation: it closes the alert, then reaches the activity and
 * moment through the two owner links and calls reportPhoto.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ReportConfirmOkListener implements DialogInterface.OnClickListener {

    final ReportClickListener owner;

    ReportConfirmOkListener(ReportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        owner.owner.adapterHolder.activity.reportPhoto(owner.owner.model);
    }

}
