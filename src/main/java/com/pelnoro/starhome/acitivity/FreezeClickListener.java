/*
 * Handles the block or unblock entry that MomentActionClickListener2 shows to admins. It closes
 * the sheet and asks for confirmation.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class FreezeClickListener implements View.OnClickListener {

    final MomentActionClickListener2 owner;

    final Dialog dialog;

    final TextView actionView;

    FreezeClickListener(MomentActionClickListener2 owner, Dialog dialog, TextView actionView) {
        this.owner = owner;
        this.dialog = dialog;
        this.actionView = actionView;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The question reuses the entry's current label, so it asks about blocking or unblocking
        // to match the moment's state. OK leads to FreezeConfirmOkListener.
        owner.adapterHolder.activity.alert("温馨提示", "是否要"
                + actionView.getText().toString() + "此信息", "是",
                new FreezeConfirmOkListener(this), "取消",
                new FreezeConfirmCancelListener(this));
    }

}
