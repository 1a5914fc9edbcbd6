/*
 * Opens a full-width bottom dialog on the account info screen with two choices and a cancel entry.
 * Each entry gets its own listener, which receives this object and the dialog.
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

class SexChangeClickListener implements View.OnClickListener {

    final AccountInfoActivity activity;

    SexChangeClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is created on every tap, so each set of listeners is tied to its own
        // dialog.
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_change_sex);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Using the full screen width makes the sheet span the screen edge to edge at the bottom.
        lp.width = UILApplication.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        // The three entries are looked up by id in the dialog's own layout. If the layout lacks
        // one of them, findViewById returns null and setting its listener throws.
        TextView male = (TextView) dialog.findViewById(R.id.sex_man);
        male.setOnClickListener(new FollowDismissListener(this,
                dialog));
        TextView female = (TextView) dialog.findViewById(R.id.sex_female);
        female.setOnClickListener(new DismissClickListener(this,
                dialog));
        TextView cancel = (TextView) dialog.findViewById(R.id.sex_cancel);
        cancel.setOnClickListener(new DialogDismissClickListener(this,
                dialog));
        dialog.show();
    }
}
