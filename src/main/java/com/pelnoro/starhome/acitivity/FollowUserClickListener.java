/*
 * Sends a follow request for a moment's author. It builds a GET URL carrying the session access
 * token and the author's uid, then queues it on the activity's Volley queue.
 * FollowResponseListener3 and FollowErrorListener3 receive the outcome and reach back through this
 * listener's holder and itemViews.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

class FollowUserClickListener implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final StarMomentModel moment;
	final MyPhotoListActivity.MomentItemHolder itemViews;

	FollowUserClickListener(MyPhotoListActivity.MomentAdapter holder,StarMomentModel moment,MyPhotoListActivity.MomentItemHolder itemViews) {
		this.holder = holder;
		this.moment=moment;
		this.itemViews=itemViews;
	}

	@Override
	public void onClick(View v) {
		// Follow user
		final String action_url = "http://203.0.113.10" + "/app"
				+ "/Member/" + "memberAttention";
		Uri.Builder bb = Uri.parse(action_url).buildUpon();
		bb.appendQueryParameter("access_token",
				StoragePaths.UserSession.accessToken);
		bb.appendQueryParameter("re_uid", moment.getUid());
		MyJsonRequest jsonRequest = new MyJsonRequest(
				Request.Method.GET, bb.toString(), null,
				new FollowResponseListener3(this),
				new FollowErrorListener3(this));
		// A 5000 ms timeout with zero retries means a slow or lost reply fails once, after about
		// five seconds, and goes to the error listener.
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// The tag lets the queue cancel this request with cancelAll for that tag.
		jsonRequest.setTag("MY_TAG");
		holder.activity.mVolleyQueue.add(jsonRequest);
	}
}
