/*
 * Negative button of the block/unblock confirmation opened by FreezeMomentClickListener. It only
 * dismisses the dialog, so the moment's freeze state is unchanged.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class FreezeCancelListener implements DialogInterface.OnClickListener {

    final FreezeMomentClickListener parentListener;

    FreezeCancelListener(FreezeMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
