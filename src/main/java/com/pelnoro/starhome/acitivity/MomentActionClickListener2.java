/*
 * Opens the action sheet for one moment row, or sends a logged-out user to the login screen. The
 * sheet is a full-width dialog pinned to the bottom, and its entries depend on the session: the
 * moment's owner gets delete and cancel, while others get report, and admins also get block or
 * unblock. Each entry's listener receives this object and the dialog, and the confirm listeners
 * later use it to reach the adapter's activity and this model.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentActionClickListener2 implements View.OnClickListener {

    final MarkFilterListActivity.MomentListAdapter adapterHolder;

    final StarMomentModel model;

    MomentActionClickListener2(MarkFilterListActivity.MomentListAdapter adapterHolder, StarMomentModel model) {
        this.adapterHolder = adapterHolder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (StoragePaths.UserSession.isLogin) {
            // A new dialog is built on every tap, so the listeners set below are bound to this
            // dialog and this model only.
            final Dialog dialog = new Dialog(adapterHolder.activity, R.style.dialog);
            dialog.setContentView(R.layout.dialog_moment_action);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is set to the full screen width so the sheet spans the screen edge to edge
            // instead of using the theme's default width.
            lp.width = UILApplication.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            TextView freezeView = (TextView) dialog
                    .findViewById(R.id.moment_freeze_action);
            TextView actionTitleView = (TextView) dialog
                    .findViewById(R.id.moment_actiontitle);
            TextView cancelView = (TextView) dialog
                    .findViewById(R.id.moment_cancel);
            // Ownership is decided by comparing the moment's uid with the session user's guid. uid
            // must not be null, or equals throws.
            if (model.getUid().equals(StoragePaths.UserSession.userGuid)) {
                freezeView.setVisibility(View.GONE);
                actionTitleView.setText("删除");
                actionTitleView
                        .setOnClickListener(new DeleteConfirmClickListener2(
                                this, dialog));
                cancelView.setOnClickListener(new ActionDismissClickListener(
                        this, dialog));
            } else {
                // isAdmin must be exactly 1 for the block entry to be labelled and wired; for
                // other viewers it keeps its layout default.
                if (StoragePaths.UserSession.isAdmin == 1) {
                    if (model.is_freeze()) {
                        freezeView.setText("取消屏蔽");
                    } else {
                        freezeView.setText("屏蔽");
                    }
                    freezeView.setVisibility(View.VISIBLE);
                    freezeView.setOnClickListener(new FreezeClickListener(
                            this, dialog, freezeView));
                }
                // Non-owners see the same entry view as owners, relabelled as report and wired to
                // ReportClickListener instead of delete.
                actionTitleView.setText("举报");
                actionTitleView.setOnClickListener(new ReportClickListener(
                        this, dialog));
                cancelView.setOnClickListener(new DismissDialogListener(this,
                        dialog));
            }
            dialog.show();
        } else {
            Intent loginIntent = new Intent(
                    adapterHolder.activity.getBaseContext(),
                    LoginActivity.class);
            adapterHolder.activity.startActivity(loginIntent);
            // The login screen slides up from the bottom, the same transition
            // MomentContentClickListener uses.
            adapterHolder.activity.overridePendingTransition(
                    R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

}
