/*
 * Cancel button of the report confirmation: it closes the alert without calling reportPhoto, so
 * nothing is sent.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ReportConfirmCancelListener implements DialogInterface.OnClickListener {

    final ReportClickListener owner;

    ReportConfirmCancelListener(ReportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
