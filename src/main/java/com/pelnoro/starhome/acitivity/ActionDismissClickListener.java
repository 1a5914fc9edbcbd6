/*
 * Closes the bottom action sheet that MomentActionClickListener2 builds when the cancel entry is
 * tapped on the viewer's own moment.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class ActionDismissClickListener implements View.OnClickListener {

    final MomentActionClickListener2 owner;

    final Dialog dialog;

    ActionDismissClickListener(MomentActionClickListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
