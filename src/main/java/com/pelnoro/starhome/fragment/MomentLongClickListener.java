/*
 * Long-press handler for a moment. It builds a bottom sheet dialog from the moment action layout,
 * labels its first row as the copy action and wires that row to CopyDescListener, with the second
 * row wired to DialogCancelListener. Both listeners receive this listener and the dialog, so they
 * can close the sheet and reach the fragment and the model.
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

class MomentLongClickListener implements View.OnLongClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final StarMomentModel model;

    MomentLongClickListener(AuditionMomentListFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        fragmentRef = momentAdapter;
        model = starMomentModel;
    }

    @Override
    public boolean onLongClick(View v) {
        final Dialog dialog = new Dialog(fragmentRef.fragment.getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_moment_action);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is set to the full screen width so that, with bottom gravity, the sheet spans the
        // screen from edge to edge.
        lp.width = UILApplication.getInstance().getScreenWidth();
        window.setAttributes(lp);
        TextView copyText = (TextView) dialog.findViewById(R.id.moment_actiontitle);
        TextView cancel = (TextView) dialog.findViewById(R.id.moment_cancel);
        copyText.setText("复制");
        copyText.setOnClickListener(new CopyDescListener(this, dialog));
        cancel.setOnClickListener(new DialogCancelListener(this, dialog));
        dialog.show();
        // Returns false, so the long click is reported as not consumed.
        return false;
    }
}
