/*
 * Confirm button of the report alert: it closes the alert and passes the menu listener's moment to
 * the fragment's reportMoment.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class ReportSubmitListener implements DialogInterface.OnClickListener {
    final ReportClickListener holder;

    ReportSubmitListener(ReportClickListener reportClickListener) {
        holder = reportClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        holder.holder.adapter.fragment.reportMoment(holder.holder.model);
    }
}
