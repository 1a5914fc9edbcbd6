/*
 * Delete row of the author's action sheet. It closes the sheet and opens a second confirmation,
 * wired to the confirm and cancel listeners built here. Both positive listeners end in the
 * fragment's deleteMoment; the cancel ones only dismiss.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.common.util.StringUtils;

class DeleteMomentClickListener implements View.OnClickListener {

    final MomentMoreClickListener parentListener;
    final Dialog dialog;

    DeleteMomentClickListener(MomentMoreClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A moment with award info, an id and an activity title counts as a contest entry. It gets
        // a warning that names the activity, shown through alertActivity. If any one of the three
        // is missing, the plain photo-delete alert is used.
        if (StringUtils.isNotEmpty(parentListener.model.getAward_info()) &&
                StringUtils.isNotEmpty(parentListener.model.getId()) &&
                StringUtils.isNotEmpty(parentListener.model.getAct_title())) {
            String infoString = "此作品是" + parentListener.model.getAct_title() + "活动参赛作品\n确定删除吗？";
            parentListener.adapter.fragment.alertActivity("温馨提示", infoString, "确定", new DeleteConfirmListener2(this), "取消",
                    new DeleteCancelListener(this));
        } else {
            parentListener.adapter.fragment.alert("温馨提示", "您确定要删除此照片吗？", "确定", new AlertDeleteConfirmListener(this), "取消",
                    new AlertDeleteCancelListener(this));
        }
    }
}
