/*
 * Long-press handler for a moment's text. It builds a bottom sheet from the shared action layout,
 * turns its title row into a copy action and its cancel row into a close action. The same Dialog
 * is passed to both child listeners so either one can dismiss it.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentCopyLongClickListener implements View.OnLongClickListener {

    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel model;

    MomentCopyLongClickListener(HomeFragment.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        final Dialog dialog = new Dialog(adapter.fragment.getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_moment_action);
        Window window = dialog.getWindow();
        // Anchors the sheet at the bottom, centred, then widens it to the screen width reported by
        // UILApplication, whatever width the layout asks for.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UILApplication.getInstance().getScreenWidth();
        window.setAttributes(lp);

        TextView ac_title = (TextView) dialog.findViewById(R.id.moment_actiontitle);
        TextView moment_cancel = (TextView) dialog.findViewById(R.id.moment_cancel);
        // Only the title and cancel rows are wired. This layout also serves as
        // MomentMoreClickListener's sheet, where the title row is relabelled as delete or report.
        ac_title.setText("复制");
        ac_title.setOnClickListener(new CopyTextClickListener(this, dialog));
        moment_cancel.setOnClickListener(new CopyCancelClickListener(this, dialog));
        dialog.show();
        return false;
    }
}
