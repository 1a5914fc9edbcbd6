/*
 * A long press on a moment row opens a dialog at the bottom of the screen. Its title view copies
 * the moment's description, and its cancel view closes the dialog. Both click listeners receive
 * this object and the dialog, so they can dismiss it and reach the moment and the activity.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentLongClickListener2 implements View.OnLongClickListener {

    final MarkFilterListActivity.MomentListAdapter adapter;
    final StarMomentModel moment;

    MomentLongClickListener2(MarkFilterListActivity.MomentListAdapter adapter, StarMomentModel moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public boolean onLongClick(final View v) {
        Dialog dialog = new Dialog(adapter.activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_moment_action);
        Window window = dialog.getWindow();
        // Bottom gravity together with the full screen width from UILApplication makes the dialog
        // fill the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The width is written into the window's layout attributes and applied through
        // setAttributes, so it takes effect before show.
        attrs.width = UILApplication.getInstance().getScreenWidth();
        window.setAttributes(attrs);
        TextView actionTitle = (TextView) dialog.findViewById(R.id.moment_actiontitle);
        TextView aCancel = (TextView) dialog.findViewById(R.id.moment_cancel);

        // The layout's title view is reused as the copy button, with its text replaced.
        actionTitle.setText("复制");

        actionTitle.setOnClickListener(new CopyDescListener(this, dialog));

        aCancel.setOnClickListener(new CancelDialogListener(this, dialog));

        dialog.show();
        // Returning false tells Android the long press was not consumed.
        return false;
    }

}
