/*
 * Click handler that closes the moment menu dialog passed to it; it takes no other action and
 * sends no request.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final MomentMenuClickListener holder;
    final Dialog dialog;

    DialogCloseListener(MomentMenuClickListener momentMenuClickListener, Dialog dialog) {
        holder = momentMenuClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
