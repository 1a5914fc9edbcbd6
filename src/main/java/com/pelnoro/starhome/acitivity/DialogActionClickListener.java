/*
 * Handles the report entry of the moment action dialog: it closes the dialog and hands the owner's
 * moment model to the activity's reportMoment.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DialogActionClickListener implements View.OnClickListener {
    final MomentActionClickListener owner;
    final Dialog dialog;

    DialogActionClickListener(MomentActionClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.adapter.activity.reportMoment(owner.model);
    }
}
