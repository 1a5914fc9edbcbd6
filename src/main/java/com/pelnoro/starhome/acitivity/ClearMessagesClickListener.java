/*
 * Opens a confirmation dialog when the clear-messages control is tapped, wiring the confirm button
 * to ClearConfirmClickListener and the cancel button to ClearCancelClickListener.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ClearMessagesClickListener implements View.OnClickListener {

	final SystemMessageListActivity activity;
	
	ClearMessagesClickListener(SystemMessageListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.alert("温馨提示", "确定清空所有消息?", "确定", new ClearConfirmClickListener(this), "取消", new ClearCancelClickListener(this));
	}
}
