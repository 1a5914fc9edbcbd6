/*
 * Handles the delete action in a moment's action sheet by closing the sheet and then asking for
 * confirmation through the fragment, choosing between two prompts. A moment carrying award info,
 * an id and an activity title gets a warning that names the activity, with the confirm and cancel
 * pair defined alongside this class. Every other moment gets the plain photo-delete question.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.common.util.StringUtils;

class DeleteClickListener implements View.OnClickListener {
    final Dialog dialog;
    final MomentMenuClickListener menuListener;

    DeleteClickListener(MomentMenuClickListener menuListener, Dialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closing the action sheet first leaves only the prompt on screen.
        dialog.dismiss();
        if (StringUtils.isNotEmpty(menuListener.model.getAward_info()) && StringUtils.isNotEmpty(menuListener.model.getId()) && StringUtils.isNotEmpty(menuListener.model.getAct_title())) {
            StringBuilder promptMessageBuilder = new StringBuilder();
            promptMessageBuilder.append("此作品是");
            promptMessageBuilder.append(menuListener.model.getAct_title());
            promptMessageBuilder.append("活动参赛作品");
            promptMessageBuilder.append("\n确定删除吗？");
            menuListener.adapter.fragment.alertActivity("温馨提示", promptMessageBuilder.toString(),
                    "确定", new ConfirmDeleteListener(this),
                    "取消", new CancelDeleteListener(this));
        }  else {
            menuListener.adapter.fragment.alert("温馨提示", "您确定要删除此照片吗？", "确定",
                    new DeleteConfirmListener(this), "取消", new DismissListener(this));
        }
    }
}
