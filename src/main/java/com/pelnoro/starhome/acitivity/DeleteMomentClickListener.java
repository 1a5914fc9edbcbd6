/*
 * Turns the delete entry of the moment action dialog into a second, confirming alert.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DeleteMomentClickListener implements View.OnClickListener {
    final MomentActionClickListener owner;
    final Dialog dialog;

    DeleteMomentClickListener(MomentActionClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The action dialog is dismissed before the alert opens; deletion itself only happens in
        // DeleteConfirmClickListener when the positive button is pressed.
        dialog.dismiss();
        owner.adapter.activity.alert("温馨提示", "确定删除",
                "确定", new DeleteConfirmClickListener(this),
                "取消", new DeleteCancelClickListener(this));
    }
}
