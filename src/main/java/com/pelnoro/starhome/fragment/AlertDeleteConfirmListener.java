/*
 * Positive button of the plain delete alert. It closes the dialog, then asks the home fragment to
 * delete the moment whose menu was opened.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class AlertDeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteMomentClickListener parentListener;

    AlertDeleteConfirmListener(DeleteMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The model is two parents up: first this DeleteMomentClickListener, then its
        // MomentMoreClickListener, which holds the adapter and the model.
        parentListener.parentListener.adapter.fragment.deleteMoment(parentListener.parentListener.model);
    }
}
