/*
 * Copies the long-pressed moment's description to the clipboard from the action dialog, then
 * confirms with a toast.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyTextClickListener implements View.OnClickListener{
    final MomentLongClickListener parent;
    final Dialog dialog;

    CopyTextClickListener(MomentLongClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so it is gone before the toast appears.
        dialog.dismiss();
        ClipboardManager cmb = (ClipboardManager) parent.adapter.activity.getApplicationContext().getSystemService(
                Context.CLIPBOARD_SERVICE);
        cmb.setText(parent.model.getDesc());
        parent.adapter.activity.showBottomToast("复制成功");
    }
}
