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
	public void onErrorResponse(VolleyError arg0) {
		sender.activity.onRefresh();
		if (arg0 instanceof NetworkError) {
		} else if (arg0 instanceof ClientError) {
		} else if (arg0 instanceof ServerError) {
		} else if (arg0 instanceof AuthFailureError) {
		} else if (arg0 instanceof ParseError) {
		} else if (arg0 instanceof NoConnectionError) {
		} else if (arg0 instanceof TimeoutError) {
		}
		sender.activity.dismissProgressDialog();
		sender.activity.sendButton.setClickable(true);
		// 软键盘退出，清除输入内容
		sender.activity.commentEdit.setText("");
		sender.activity.commentEdit.clearFocus();
		sender.activity.commentEdit.setHint("");
		sender.activity.hideKeyboard(sender.activity);
		// 表情隐藏
		sender.activity.emojiconsShown = false;
		sender.activity.emojiconsContainer.setVisibility(View.GONE);
		sender.activity.showBottomToast(R.string.error_service);
	}
}
