/*
 * Error callback for the praise (like) list request. After closing the dialog and showing the
 * service error, it still calls loadCommentList. The comment list is therefore fetched even when
 * the praise list failed, so loading of the detail screen carries on from praises to comments.
 */
package com.pelnoro.starhome.acitivity;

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

class PraiseListErrorListener implements Response.ErrorListener {
	final StarMomentDetailActivity activity;

	PraiseListErrorListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if (error instanceof NetworkError) {
		} else if (error instanceof ClientError) {
		} else if (error instanceof ServerError) {
		} else if (error instanceof AuthFailureError) {
		} else if (error instanceof ParseError) {
		} else if (error instanceof NoConnectionError) {
		} else if (error instanceof TimeoutError) {
		}
		activity.dismissProgressDialog();
		activity.showBottomToast(R.string.error_service);
		// The comment load starts after the toast, whichever error subtype arrived.
		activity.loadCommentList();
	}
}
