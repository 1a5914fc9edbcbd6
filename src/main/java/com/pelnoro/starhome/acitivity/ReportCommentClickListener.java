/*
 * Handles the report entry on another user's comment: it closes the action sheet and asks for
 * confirmation, and ReportCommentConfirmListener then carries the stored comment model on to the
 * activity's reportComment.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.model.MomentCommentIntroModel;

class ReportCommentClickListener implements View.OnClickListener {
	final Dialog dialog;
	final MomentCommentIntroModel model;
	final MomentItemLongClickListener owner;
	ReportCommentClickListener(MomentItemLongClickListener owner, final Dialog dialog, MomentCommentIntroModel model) {
		super();
		this.owner = owner;
		this.dialog = dialog;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.activity.alert("温馨提示", "是否要举报此评论", "是",
				new ReportCommentConfirmListener(this), "取消", new ReportCommentCancelListener(this));
	}
	
}
