/*
 * Positive button of the block/unblock confirmation. It closes the dialog and calls the fragment's
 * freezeMoment with the model held by the MomentMoreClickListener two parents up.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class FreezeConfirmListener implements DialogInterface.OnClickListener {

    final FreezeMomentClickListener parentListener;

    FreezeConfirmListener(FreezeMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parentListener.parentListener.adapter.fragment.freezeMoment(parentListener.parentListener.model);
    }
}
