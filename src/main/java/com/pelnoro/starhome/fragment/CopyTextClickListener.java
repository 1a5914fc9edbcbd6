/*
 * Copy row of the long-press sheet. It closes the sheet, puts the moment's description on the
 * system clipboard and confirms with a bottom toast.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyTextClickListener implements View.OnClickListener {

    final MomentCopyLongClickListener parentListener;
    final Dialog dialog;

    CopyTextClickListener(MomentCopyLongClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The clipboard service comes from the hosting activity, reached through the long-click
        // listener's adapter and fragment.
        ClipboardManager cmb = (ClipboardManager) parentListener.adapter.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(parentListener.model.getDesc());
        parentListener.adapter.fragment.showBottomToast("复制成功");
    }
}
