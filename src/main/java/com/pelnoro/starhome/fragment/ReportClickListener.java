/*
 * Report row of the moment menu: it closes the menu, then asks the fragment for a confirmation
 * alert whose confirm button reports the moment and whose cancel button only closes the alert.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final MomentMenuClickListener holder;
    final Dialog dialog;

    ReportClickListener(MomentMenuClickListener momentMenuClickListener, Dialog dialog) {
        holder = momentMenuClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        holder.adapter.fragment.alert("温馨提示", "是否要举报此信息"
                , "是", new ReportSubmitListener(this), "取消", new ReportCancelListener(this));
    }
}
