/*
 * Admin step before blocking or unblocking a comment: it closes the action dialog and asks for
 * confirmation, and FreezeCommentConfirmListener then carries the model on to the activity.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelnoro.starhome.model.MomentCommentIntroModel;

class FreezeCommentClickListener implements View.OnClickListener {
	final Dialog dialog;
	final TextView freezeView;
	final MomentCommentIntroModel model;
	final MomentItemLongClickListener owner;
	FreezeCommentClickListener(MomentItemLongClickListener owner, final Dialog dialog, TextView view, MomentCommentIntroModel model) {
		super();
		this.owner = owner;
		this.dialog = dialog;
		this.freezeView = view;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The prompt reuses the label already set on the entry, block or unblock, so the question
		// matches the comment's current state.
		owner.activity.alert("温馨提示", "是否要"+freezeView.getText().toString()+"此评论","是",
				new FreezeCommentConfirmListener(this), "取消", new FreezeCommentCancelListener(this));
	}
	
}
