/*
 * Cancel row of the copy sheet built by MomentCopyLongClickListener. It closes that sheet through
 * the Dialog passed in at construction and does nothing else.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class CopyCancelClickListener implements View.OnClickListener {

    final MomentCopyLongClickListener parentListener;
    final Dialog dialog;

    CopyCancelClickListener(MomentCopyLongClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
