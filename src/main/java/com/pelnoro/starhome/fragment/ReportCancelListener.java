/*
 * Negative button of the report confirmation from ReportClickListener; it only dismisses the
 * alert, so no report is sent.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class ReportCancelListener implements DialogInterface.OnClickListener {
    final ReportClickListener holder;

    ReportCancelListener(ReportClickListener reportClickListener) {
        holder = reportClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
