package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class PageItemClickListener implements AdapterView.OnItemClickListener {
    final PageChooserClickListener listener;
    final Dialog dialog;

    PageItemClickListener(PageChooserClickListener pageChooserClickListener, Dialog dialog) {
        this.listener = pageChooserClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.dismiss();
        // Row n maps back to page n + 1. The flag is set before loadPhotoList runs, so that load
        // sees it.
        listener.fragment.currentPage = position + 1;
        listener.fragment.replaceOnNextLoad = true;
        listener.fragment.loadPhotoList();
    }
}
