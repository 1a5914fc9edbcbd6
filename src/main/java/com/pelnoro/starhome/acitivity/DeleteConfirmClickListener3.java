/*
 * Handles the delete row of the owner's action sheet. It closes the sheet, then opens a second
 * confirmation whose form depends on the moment's fields. Moments with non-empty award info, id
 * and act title get an alertActivity prompt wired to DeleteOkListener and DeleteCancelListener.
 * All other moments get a plain alert wired to AlertDeleteOkListener and
 * AlertDeleteCancelListener. Both confirm buttons end in deletePhoto on the same model.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.common.util.StringUtils;

class DeleteConfirmClickListener3
	implements android.view.View.OnClickListener {

	final Dialog dialog;
	final MomentActionClickListener3 actionListener;

	DeleteConfirmClickListener3(MomentActionClickListener3 momentActionClickListener3, Dialog dialog)
	{
		actionListener = momentActionClickListener3;
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
		if(StringUtils.isNotEmpty(actionListener.model.getAward_info()) && StringUtils.isNotEmpty(actionListener.model.getId()) && StringUtils.isNotEmpty(actionListener.model.getAct_title()))
		{
			// The act title is spliced between two fixed text pieces, and a newline puts the
			// closing question on its own line.
			String prompt = "\u6B64\u4F5C\u54C1\u662F" + actionListener.model.getAct_title() + "\u6D3B\u52A8\u53C2\u8D5B\u4F5C\u54C1" + "\n" + "\u786E\u5B9A\u5220\u9664\u5417\uFF1F";
			actionListener.adapter.activity.alertActivity("\u6E29\u99A8\u63D0\u793A", prompt, "\u786E\u5B9A", new DeleteOkListener(this), "\u53D6\u6D88", new DeleteCancelListener(this));
		} else
		{
			// This branch is reached if any one of the three fields is empty.
			actionListener.adapter.activity.alert("\u6E29\u99A8\u63D0\u793A", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6B64\u7167\u7247\u5417\uFF1F", "\u786E\u5B9A", new AlertDeleteOkListener(this), "\u53D6\u6D88", new AlertDeleteCancelListener(this));
		}
	}
}
