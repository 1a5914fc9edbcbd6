/*
 * Click handler for the cancel entry of the long-press action dialog; it only dismisses that
 * dialog and copies nothing.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final NewsLongClickListener parent;
    final Dialog dialog;
    CancelClickListener(NewsLongClickListener parent, Dialog dialog) {
        this.parent=parent;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
