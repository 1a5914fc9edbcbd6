/*
 * Copy action of the news long-press dialog: it closes the dialog, puts the news screen's current
 * description text on the system clipboard and confirms with a toast.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyClickListener implements View.OnClickListener {
    final NewsLongClickListener parent;
    final Dialog dialog;

    CopyClickListener(NewsLongClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The news activity is reached through the parent long-click listener, which holds it.
        ClipboardManager clipboard = (ClipboardManager) parent.activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(parent.activity.contentText.getText());
        parent.activity.showBottomToast("复制成功");
    }
}
