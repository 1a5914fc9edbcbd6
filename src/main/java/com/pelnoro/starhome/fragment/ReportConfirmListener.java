/*
 * Confirm button of the prompt built by ReportPromptListener: it closes the alert and freezes the
 * moment held by the underlying menu listener.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class ReportConfirmListener implements DialogInterface.OnClickListener {
    final ReportPromptListener holder;

    ReportConfirmListener(ReportPromptListener reportPromptListener) {
        holder = reportPromptListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        holder.holder.adapter.fragment.freezeMoment(holder.holder.model);
    }
}
