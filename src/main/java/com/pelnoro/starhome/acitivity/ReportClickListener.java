/*
 * Handles the report entry of the action sheet for other users' moments. It closes the sheet and
 * asks for confirmation, with OK wired to ReportConfirmOkListener and cancel to
 * ReportConfirmCancelListener.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class ReportClickListener implements View.OnClickListener {

    final MomentActionClickListener2 owner;

    final Dialog dialog;

    ReportClickListener(MomentActionClickListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.adapterHolder.activity.alert("温馨提示", "是否要举报此信息", "是",
                new ReportConfirmOkListener(this), "取消",
                new ReportConfirmCancelListener(this));
    }

}
