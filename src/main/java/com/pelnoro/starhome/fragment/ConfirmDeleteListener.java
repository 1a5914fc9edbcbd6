/*
 * Confirm button of the activity-entry delete prompt. It closes the dialog, then reaches the
 * fragment through the delete click's menu listener and adapter to delete that listener's moment.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteClick;
    ConfirmDeleteListener(DeleteClickListener deleteClick){
        this.deleteClick =deleteClick;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        deleteClick.
                menuListener.
                adapter.
                fragment.
                deleteMoment(deleteClick
                        .menuListener
                        .model);
    }
}
