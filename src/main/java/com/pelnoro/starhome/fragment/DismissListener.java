/*
 * Negative button of the delete confirmation: it dismisses the alert, and nothing is deleted.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final DeleteClickListener holder;

    DismissListener(DeleteClickListener deleteClickListener) {
        holder = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
