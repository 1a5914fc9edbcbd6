/*
 * Admin-only freeze row of the moment action sheet. It closes the sheet and opens a yes/cancel
 * alert wired to FreezeConfirmListener and FreezeCancelListener.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class FreezeMomentClickListener implements View.OnClickListener {

    final MomentMoreClickListener parentListener;
    final Dialog dialog;
    final TextView freezeView;

    FreezeMomentClickListener(MomentMoreClickListener parentListener, Dialog dialog, TextView freezeView) {
        this.parentListener = parentListener;
        this.dialog = dialog;
        this.freezeView = freezeView;
    }

    @Override
    public void onClick(View v) {
        //confirm before freezing or unfreezing the moment
        dialog.dismiss();
        // The question reuses the row's current label, so it asks to block or to unblock according
        // to the text MomentMoreClickListener chose from is_freeze.
        parentListener.adapter.fragment.alert("温馨提示", "是否要" + freezeView.getText().toString() + "此信息", "是",
                new FreezeConfirmListener(this),
                "取消", new FreezeCancelListener(this));
    }
}
