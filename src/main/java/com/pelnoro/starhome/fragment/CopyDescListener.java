/*
 * Copy action of the moment long-press sheet: it closes the sheet, puts the moment's description
 * on the system clipboard and confirms with a short toast. It reaches the fragment and the model
 * through the MomentLongClickListener that created it.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyDescListener implements View.OnClickListener {
    final MomentLongClickListener listener;
    final Dialog dialog;

    CopyDescListener(MomentLongClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the sheet is already closed even if the clipboard step throws.
        dialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) listener.fragmentRef.fragment.
                getActivity().getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(listener.model.getDesc());
        Toast.makeText(listener.fragmentRef.fragment.getActivity().getApplicationContext(), "复制成功"
                , Toast.LENGTH_SHORT).show();
    }
}
