/*
 * Builds and shows the avatar choice sheet for the account info screen: a Dialog with the user
 * head layout, pinned to the bottom and as wide as the screen. Its take-photo, pick-photo and
 * cancel buttons each get a listener built from this object and the dialog, so they can reach the
 * activity and close the sheet.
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

class AvatarPickDialogListener implements View.OnClickListener {
    final AccountInfoActivity activity;

    AvatarPickDialogListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_userhead);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The full screen width comes from UILApplication. setAttributes must write the params
        // back for the new width to apply.
        layoutParams.width = UILApplication.getInstance().getScreenWidth();
        window.setAttributes(layoutParams);
        TextView tvTakePhoto = (TextView) dialog.findViewById(R.id.tv_take_photo);
        // A fresh dialog is made on each click, and each button's listener holds that same dialog.
        tvTakePhoto.setOnClickListener(new TakePhotoClickListener(this, dialog));
        TextView tvSelectPic = (TextView) dialog.findViewById(R.id.tv_pick_photo);
        tvSelectPic.setOnClickListener(new SelectionDialogClickListener(this, dialog));
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }
}
