/*
 * Menu row whose confirmation message is built from the row's own current text, so the same prompt
 * fits whatever label the row shows. Confirming leads to freezeMoment through
 * ReportConfirmListener.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class ReportPromptListener implements View.OnClickListener {
    final MomentMenuClickListener holder;
    final Dialog dialog;
    final TextView textView;

    ReportPromptListener(MomentMenuClickListener momentMenuClickListener, Dialog dialog, TextView view) {
        holder = momentMenuClickListener;
        this.dialog = dialog;
        textView = view;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        holder.adapter.fragment.alert("温馨提示", "是否要" + textView.getText().toString() + "此信息"
                , "是", new ReportConfirmListener(this), "取消", new PromptCancelListener(this));
    }
}
