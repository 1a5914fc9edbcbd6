/*
 * Negative button of the report confirmation opened by ReportMomentClickListener. It only
 * dismisses the dialog, so no report is sent.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class ReportCancelListener2 implements DialogInterface.OnClickListener {

    final ReportMomentClickListener parentListener;

    ReportCancelListener2(ReportMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
