/*
 * Positive button of the contest-entry delete warning. It closes the warning, then has the home
 * fragment delete the moment, reached through DeleteMomentClickListener and its
 * MomentMoreClickListener parent.
 */
package com.pelnoro.starhome.fragment;

import android.content.DialogInterface;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

    final DeleteMomentClickListener parentListener;

    DeleteConfirmListener2(DeleteMomentClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parentListener.parentListener.adapter.fragment.deleteMoment(parentListener.parentListener.model);
    }
}
