/*
 * Button handler for the activity-entry delete prompt that only closes the dialog and leaves the
 * moment untouched.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener{
    final DeleteClickListener deleteClick;
    CancelDeleteListener(DeleteClickListener deleteClick){
        this.deleteClick =deleteClick;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
