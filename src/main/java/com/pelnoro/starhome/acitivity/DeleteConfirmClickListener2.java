/*
 * Handles the delete entry of the action sheet. It closes the sheet and asks for confirmation in
 * one of two alerts, and each alert's OK and cancel listeners point back to this object.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.common.util.StringUtils;

class DeleteConfirmClickListener2 implements View.OnClickListener {

    final MomentActionClickListener2 owner;

    final Dialog dialog;

    DeleteConfirmClickListener2(MomentActionClickListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet is closed first, so only the confirmation alert stays on screen.
        dialog.dismiss();
        // A moment counts as a contest entry only when its award info, id and activity title are
        // all non-empty. It then gets a warning that names the activity through alertActivity;
        // otherwise it gets the plain alert.
        if (StringUtils.isNotEmpty(owner.model.getAward_info())
                && StringUtils.isNotEmpty(owner.model.getId())
                && StringUtils.isNotEmpty(owner.model.getAct_title())) {
            String partInfo = "此作品是" + owner.model.getAct_title()
                    + "活动参赛作品\n确定删除吗？";
            owner.adapterHolder.activity.alertActivity("温馨提示", partInfo, "确定",
                    new DeleteConfirmOkListener(this), "取消",
                    new DeleteConfirmCancelListener(this));
        } else {
            owner.adapterHolder.activity.alert("温馨提示", "您确定要删除此照片吗？", "确定",
                    new DeleteAlertOkListener(this), "取消",
                    new DeleteAlertCancelListener(this));
        }
    }

}
