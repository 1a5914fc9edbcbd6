/*
 * More button on a moment row. For a logged-in session it builds a full-width bottom sheet and
 * picks its actions by who is viewing. The author gets delete; everyone else gets report, and an
 * admin also gets a block or unblock row. Each row's listener receives this listener and the
 * Dialog, so it can dismiss the sheet and reach the adapter, fragment and model.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentMoreClickListener implements View.OnClickListener {

    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel model;

    MomentMoreClickListener(HomeFragment.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            // The sheet is built fresh on every tap, so its labels and listeners always reflect
            // the current session and model.
            final Dialog dialog = new Dialog(adapter.fragment.getActivity(), R.style.dialog);
            dialog.setContentView(R.layout.dialog_moment_action);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Widened to the reported screen width and anchored at the bottom, like the copy sheet
            // in MomentCopyLongClickListener.
            lp.width = UILApplication.getInstance().getScreenWidth();
            window.setAttributes(lp);

            TextView freeze_action = (TextView) dialog.findViewById(R.id.moment_freeze_action);
            TextView ac_title = (TextView) dialog.findViewById(R.id.moment_actiontitle);
            TextView moment_cancel = (TextView) dialog.findViewById(R.id.moment_cancel);
            // The author branch is chosen when the moment's uid equals the session's userGuid. The
            // freeze row is hidden there, so an author is never offered block on their own moment.
            if (model.getUid().equals(StoragePaths.UserSession.userGuid)) {   //用户删除自己的动态
                freeze_action.setVisibility(View.GONE);
                ac_title.setText("删除");
                ac_title.setOnClickListener(new DeleteMomentClickListener(this, dialog));
                moment_cancel.setOnClickListener(new DeleteDialogCancelListener(this, dialog));
            } else {
                // isAdmin must be exactly 1. For any other viewer the freeze row's visibility and
                // listener are left as inflated.
                if (StoragePaths.UserSession.isAdmin == 1) { //如果是管理员
                    // The label follows is_freeze: a frozen moment offers unblock, any other
                    // offers block. FreezeMomentClickListener later reuses this text in its
                    // question.
                    if (model.is_freeze()) {
                        freeze_action.setText("取消屏蔽");
                    } else {
                        freeze_action.setText("屏蔽");
                    }
                    freeze_action.setVisibility(View.VISIBLE);

                    freeze_action.setOnClickListener(new FreezeMomentClickListener(this, dialog, freeze_action));
                }
                // Report is offered to admins and non-admins alike, whenever the viewer is not the
                // author.
                ac_title.setText("举报");
                ac_title.setOnClickListener(new ReportMomentClickListener(this, dialog));
                moment_cancel.setOnClickListener(new ReportDialogCancelListener(this, dialog));
            }
            dialog.show();

        } else {
            // Only the logged-out path clears refreshOnResume; showing the sheet leaves it as it
            // was.
            adapter.fragment.refreshOnResume = false;
            adapter.fragment.gotoLoginActivity();
        }
    }
}
