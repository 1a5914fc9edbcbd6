/*
 * First step of deleting one's own comment: it closes the action dialog, then opens a confirmation
 * alert whose confirm button goes to DeleteCommentConfirmListener and whose cancel button goes to
 * DialogCancelListener.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.model.MomentCommentIntroModel;

class DeleteCommentClickListener implements View.OnClickListener {
	final Dialog dialog;
	final MomentCommentIntroModel model;
	/**
	 * The raw list row index, header rows included, passed on unchanged to the delete call.
	 */
	final int position;
	final MomentItemLongClickListener owner;
	DeleteCommentClickListener(MomentItemLongClickListener owner, final Dialog dialog, MomentCommentIntroModel model, int position) {
		super();
		this.owner = owner;
		this.dialog = dialog;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.activity.alert("温馨提示", "确定删除该评论","确定",
				new DeleteCommentConfirmListener(this),
				"取消",
				new DialogCancelListener(this));
	}
	
}
