/*
 * Negative button of the plain delete alert opened by DeleteMomentClickListener. It only dismisses
 * the dialog, so the moment is kept.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class AlertDeleteCancelListener implements DialogInterface.OnClickListener {

    final DeleteMomentClickListener parentListener;

    AlertDeleteCancelListener(DeleteMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
