/*
 * Handles the delete entry of the moment action dialog: it closes the dialog, then chooses which
 * confirmation alert to show.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.common.util.StringUtils;

class DeleteMomentClickListener2 implements View.OnClickListener {
	final Dialog dialog;
	final MomentItemClickListener2 owner;

	DeleteMomentClickListener2(MomentItemClickListener2 owner, final Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The moment counts as a contest entry only when award info, id and activity title are all
		// non-empty; it then gets a warning naming that title via alertActivity. Otherwise the
		// plain photo-deletion alert is shown. Both confirm paths end in the same deleteMoment
		// call.
		if(StringUtils.isNotEmpty(owner.model.getAward_info())&&StringUtils.isNotEmpty(owner.model.getId())&&StringUtils.isNotEmpty(owner.model.getAct_title())){
			String msg = "此作品是"+owner.model.getAct_title()+"活动参赛作品\n确定删除吗？";
			owner.holder.activity.alertActivity("温馨提示",
					msg,"确定",
					new DeleteMomentConfirmListener(this),
					"取消",
					new DeleteMomentCancelListener(this));
		}else{
			owner.holder.activity.alert("温馨提示", "您确定要删除此照片吗？","确定",
					new DeletePhotoConfirmListener(this),
					"取消",
					new DeletePhotoCancelListener(this));
		}
	}
	
}
