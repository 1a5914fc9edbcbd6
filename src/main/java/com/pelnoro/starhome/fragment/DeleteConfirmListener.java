/*
 * Positive button of the delete confirmation: it closes the dialog and asks the fragment to delete
 * the moment held by the menu listener behind DeleteClickListener.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener holder;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        holder = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        holder.menuListener.adapter.fragment.deleteMoment(holder.menuListener.model);
    }
}
