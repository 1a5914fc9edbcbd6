package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class PageItemClickListener2 implements AdapterView.OnItemClickListener {
    final FilterDialogClickListener dialogClickListener;
    final Dialog dialog;

    PageItemClickListener2(FilterDialogClickListener object, Dialog dialog) {
        this.dialogClickListener = object;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.dismiss();
        // Position n is 0-based, so n + 1 maps back to the fragment's 1-based page. replaceOnLoad
        // is set before loading, as it is when pulling down by one page.
        dialogClickListener.fragment.currentPage = position + 1;
        dialogClickListener.fragment.replaceOnLoad = true;
        dialogClickListener.fragment.loadMoments();
    }
}
