/*
 * Report row of the action sheet. The sheet is dismissed before the yes/cancel alert opens, so
 * only one dialog is on screen at a time. The moment is reported only through
 * ReportConfirmListener2.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class ReportMomentClickListener implements View.OnClickListener {

    final MomentMoreClickListener parentListener;
    final Dialog dialog;

    ReportMomentClickListener(MomentMoreClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        //confirm before reporting the moment
        parentListener.adapter.fragment.alert("温馨提示", "是否要举报此信息", "是", new ReportConfirmListener2(this),
                "取消", new ReportCancelListener2(this));
    }
}
