/*
 * Click handler that only dismisses the given moment menu dialog, with the same effect as
 * DialogCloseListener; no request or navigation follows.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MomentMenuClickListener holder;
    final Dialog dialog;

    DialogDismissListener(MomentMenuClickListener momentMenuClickListener, Dialog dialog) {
        holder = momentMenuClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
