/*
 * Cancel row of the action sheet that MomentMoreClickListener shows to a moment's own author. It
 * closes that sheet and nothing more.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class DeleteDialogCancelListener implements View.OnClickListener {

    final MomentMoreClickListener parentListener;
    final Dialog dialog;

    DeleteDialogCancelListener(MomentMoreClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
