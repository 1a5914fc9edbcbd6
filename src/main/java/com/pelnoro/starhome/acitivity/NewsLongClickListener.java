/*
 * Shows a bottom-anchored action dialog when a news view is long-pressed, offering copy and cancel
 * entries whose listeners receive this listener and the dialog.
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

class NewsLongClickListener implements View.OnLongClickListener {
    final ShowNewsActivity activity;

    NewsLongClickListener(ShowNewsActivity parent) {
        this.activity = parent;
    }

    @Override
    public boolean onLongClick(View v) {
        final Dialog dlg = new Dialog(activity, R.style.dialog);
        dlg.setContentView(R.layout.dialog_moment_action);
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        UILApplication application = UILApplication.getInstance();
        // Setting the window width to the screen width makes the dialog span the full width along
        // the bottom of the screen.
        lp.width = application.getScreenWidth();
        window.setAttributes(lp);
        TextView actiontitle = (TextView) dlg.findViewById(R.id.moment_actiontitle);
        TextView cancel = (TextView) dlg.findViewById(R.id.moment_cancel);
        actiontitle.setText("复制");
        actiontitle.setOnClickListener(new CopyClickListener(this,dlg));
        cancel.setOnClickListener(new CancelClickListener(this, dlg));
        dlg.show();
        // Returning false reports the long press to the view as not consumed.
        return false;
    }
}
