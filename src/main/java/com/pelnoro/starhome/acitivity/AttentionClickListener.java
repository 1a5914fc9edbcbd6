/*
 * Sends a follow request for the moment's author when tapped. It builds a GET URL that carries the
 * session access token and the author's uid as re_uid, and wraps it in a MyJsonRequest whose
 * success and failure callbacks are AttentionResponseListener2 and AttentionErrorListener2. It
 * then queues the request on the activity's shared Volley queue. The count view held here is
 * hidden later by the success callback.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

class AttentionClickListener implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;
	final TextView countView;

	AttentionClickListener(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model, TextView countView) {
		this.holder = holder;
		this.model = model;
		this.countView = countView;
	}

	@Override
	public void onClick(View v) {
		Uri.Builder uri = Uri.parse("http://203.0.113.10/app/Member/memberAttention").buildUpon();
		uri.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		uri.appendQueryParameter("re_uid", model.getUid());
		MyJsonRequest jsonReq = new MyJsonRequest(Method.GET, uri.toString(), null, 
				new AttentionResponseListener2(this), new AttentionErrorListener2(this));  
		// A 5000 ms timeout, zero retries and a backoff multiplier of 1.0 mean a slow server
		// yields one error callback rather than repeated follow requests.
		jsonReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		// The tag lets RequestQueue.cancelAll with the same tag drop this request along with
		// others tagged alike.
		jsonReq.setTag("MY_TAG");
		holder.activity.mVolleyQueue.add(jsonReq); 
	}
}
