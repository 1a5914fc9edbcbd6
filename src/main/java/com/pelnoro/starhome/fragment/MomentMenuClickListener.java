/*
 * Builds and shows a bottom action sheet for one moment, with choices that depend on who is
 * looking. The moment's owner sees delete and cancel. Anyone else sees report and cancel, and
 * admins also get a freeze toggle labelled by the moment's current freeze state. Each choice gets
 * a listener holding this object and the dialog, so later steps reach the adapter, fragment and
 * moment through it. Logged-out users go to the login screen instead.
 */
package com.pelnoro.starhome.fragment;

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
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentMenuClickListener implements View.OnClickListener{

    final AuditionMomentListFragment.MomentAdapter adapter;
    final StarMomentModel model;
    MomentMenuClickListener(AuditionMomentListFragment.MomentAdapter adapter, StarMomentModel model){
        this.adapter = adapter;
        this.model = model;
    }
    @Override
    public void onClick(View v) {
        // The ownership check below compares the moment's uid against this session id.
        String userId = StoragePaths.UserSession.userGuid;
        if (StoragePaths.UserSession.isLogin) {
            Dialog actionDialog;
            Window window;
            WindowManager.LayoutParams lp;
            actionDialog = new Dialog(adapter.fragment.getActivity(), R.style.dialog);
            actionDialog.setContentView(R.layout.dialog_moment_action);
            window = actionDialog.getWindow();
            // The sheet is pinned to the bottom, and the lines below stretch it to the full screen
            // width so it spans edge to edge.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // set the dialog size
            lp = window.getAttributes();
            int screenWidth = UILApplication.getInstance().getScreenWidth();
            lp.width = screenWidth;
            window.setAttributes(lp);
            TextView freezeView = (TextView) actionDialog.findViewById(R.id.moment_freeze_action);
            TextView deleteView = (TextView) actionDialog.findViewById(R.id.moment_actiontitle);
            TextView cancelView = (TextView) actionDialog.findViewById(R.id.moment_cancel);
            if (model.getUid().equals(userId)) {
                freezeView.setVisibility(View.GONE);
                deleteView.setText("删除");
                deleteView.setOnClickListener(new DeleteClickListener(this, actionDialog));
                cancelView.setOnClickListener(new DialogDismissListener(this, actionDialog));
            } else {
                // Only an isAdmin value of exactly 1 reveals the freeze toggle. For other users
                // this branch leaves the freeze view as the layout defines it.
                if (StoragePaths.UserSession.isAdmin == 1) {
                    if (model.is_freeze()) {
                        freezeView.setText("取消屏蔽");
                    } else {
                        freezeView.setText("屏蔽");
                    }
                    freezeView.setVisibility(View.VISIBLE);
                    freezeView.setOnClickListener(new ReportPromptListener(this, actionDialog, freezeView));
                }
                deleteView.setText("举报");
                deleteView.setOnClickListener(new ReportClickListener(this, actionDialog));
                cancelView.setOnClickListener(new DialogCloseListener(this, actionDialog));
            }

            // The dialog is shown only after every label and listener is set.
            actionDialog.show();
        } else {
            // goto login
            Intent intent = new Intent(adapter.fragment.getActivity(), LoginActivity.class);
            adapter.fragment.startActivity(intent);
        }
    }
}
