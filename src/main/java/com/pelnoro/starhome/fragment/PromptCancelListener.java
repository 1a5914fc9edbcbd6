/*
 * Negative button of the confirmation raised by ReportPromptListener; it closes the alert, and the
 * moment is not frozen.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class PromptCancelListener implements DialogInterface.OnClickListener {
    final ReportPromptListener holder;

    PromptCancelListener(ReportPromptListener reportPromptListener) {
        holder = reportPromptListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
