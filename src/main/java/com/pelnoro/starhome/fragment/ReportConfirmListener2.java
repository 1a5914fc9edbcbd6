/*
 * Positive button of the report confirmation. It closes the dialog and calls the fragment's
 * reportMoment with the model held by the MomentMoreClickListener two parents up.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class ReportConfirmListener2 implements DialogInterface.OnClickListener {

    final ReportMomentClickListener parentListener;

    ReportConfirmListener2(ReportMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parentListener.parentListener.adapter.fragment.reportMoment(parentListener.parentListener.model);
    }
}
