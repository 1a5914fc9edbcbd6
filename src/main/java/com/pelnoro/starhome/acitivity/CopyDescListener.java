/*
 * Copy action of the moment long-press dialog: it closes the dialog, puts the moment's description
 * on the clipboard and confirms with a toast.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyDescListener implements View.OnClickListener {
    final MomentLongClickListener2 parent;
    final Dialog dialog;

    CopyDescListener(MomentLongClickListener2 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the clipboard work, so it closes even if a later step
        // throws.
        dialog.dismiss();
        // 将内容复制到剪贴板
        ClipboardManager copy = (ClipboardManager)
                parent.adapter.activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // This is the plain-text ClipboardManager setter. The toast below follows without reading
        // the clipboard back.
        copy.setText(parent.moment.getDesc());
        parent.adapter.activity.showBottomToast("复制成功");
    }
}
