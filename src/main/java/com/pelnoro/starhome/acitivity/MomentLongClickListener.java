/*
 * On a long press of a moment, shows a bottom-anchored, screen-wide dialog offering to copy the
 * moment's text or cancel. The two entries get CopyTextClickListener and
 * CancelDialogClickListener, which read the adapter and model back through this object.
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

class MomentLongClickListener implements View.OnLongClickListener{
    final MainActivity.MomentAdapter adapter;
    final StarMomentModel model;

    MomentLongClickListener(MainActivity.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        Dialog dialog = new Dialog(adapter.activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_moment_action);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Setting the width to the full screen width stretches the dialog edge to edge; the
        // attributes only take effect once written back with setAttributes.
        lp.width = UILApplication.getInstance().getScreenWidth();
        window.setAttributes(lp);
        TextView actionTitle = (TextView) dialog.findViewById(R.id.moment_actiontitle);
        TextView cancel = (TextView) dialog.findViewById(R.id.moment_cancel);
        actionTitle.setText("复制");
        actionTitle.setOnClickListener(new CopyTextClickListener(this, dialog));
        cancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
        dialog.show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
