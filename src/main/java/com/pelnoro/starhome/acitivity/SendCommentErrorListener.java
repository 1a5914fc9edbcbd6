/*
 * Restores the comment box after a failed comment post. It calls the activity's onRefresh, closes
 * the dialog and re-enables the send button that SendCommentClickListener disabled. It then
 * empties and unfocuses the input, hides the keyboard and emoji panel, and shows the service
 * error. The typed text is discarded, not kept for a retry.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

class SendCommentErrorListener implements Response.ErrorListener {
	final SendCommentClickListener sender;

	SendCommentErrorListener(SendCommentClickListener sender) {
		this.sender = sender;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// onRefresh runs before any cleanup, whatever the error type.
		sender.activity.onRefresh();
		if (error instanceof NetworkError) {
		} else if (error instanceof ClientError) {
		} else if (error instanceof ServerError) {
		} else if (error instanceof AuthFailureError) {
		} else if (error instanceof ParseError) {
		} else if (error instanceof NoConnectionError) {
		} else if (error instanceof TimeoutError) {
		}
		sender.activity.dismissProgressDialog();
		sender.activity.sendButton.setClickable(true);
		// 软键盘退出，清除输入内容
		sender.activity.commentEdit.setText("");
		sender.activity.commentEdit.clearFocus();
		// Clearing the hint removes any reply-to nickname; replyTargetId itself is left as it was.
		sender.activity.commentEdit.setHint("");
		sender.activity.hideKeyboard(sender.activity);
		// 表情隐藏
		sender.activity.emojiconsShown = false;
		sender.activity.emojiconsContainer.setVisibility(View.GONE);
		sender.activity.showBottomToast(R.string.error_service);
	}
}
