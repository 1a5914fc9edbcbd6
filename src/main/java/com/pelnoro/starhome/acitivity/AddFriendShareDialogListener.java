/*
 * Builds and shows the add-friend share sheet: a Dialog in the dialog style with the WeChat share
 * layout, pinned to the bottom and as wide as the screen. Each of its three text buttons gets a
 * listener built from this object and the dialog. Through parent, the Moments and chat handlers
 * can reach the activity, and they close the sheet before sharing.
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

class AddFriendShareDialogListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendShareDialogListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is made on each click, so every set of button listeners is bound to its own
        // dialog.
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_wechat_share);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width comes from UILApplication's screen width. The changed attributes only take
        // effect once they are written back with setAttributes.
        layoutParams.width = UILApplication.getInstance().getScreenWidth();
        window.setAttributes(layoutParams);
        TextView tvCircleWechat = (TextView) dialog.findViewById(R.id.tv_circle_wechat);
        tvCircleWechat.setOnClickListener(new AddFriendWechatMomentsShareListener(this, dialog));
        TextView tvWechat = (TextView) dialog.findViewById(R.id.tv_wechat);
        tvWechat.setOnClickListener(new AddFriendWechatShareListener(this, dialog));
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new AddFriendShareCancelListener(this, dialog));
        dialog.show();
    }
}
