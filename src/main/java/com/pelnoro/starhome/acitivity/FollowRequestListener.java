/*
 * Follow button handler for a moment list row. It builds a GET request carrying the session token
 * and the moment author's uid, and adds it to the activity's Volley queue. Both callbacks receive
 * this listener, so they can reach the adapter's activity and the row holder to update that row.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

class FollowRequestListener implements View.OnClickListener {

    final MarkFilterListActivity.MomentListAdapter adapter;
    final StarMomentModel moment;
    final MarkFilterListActivity.MomentViewHolder holder;

    FollowRequestListener(MarkFilterListActivity.MomentListAdapter adapter, StarMomentModel moment,
                          MarkFilterListActivity.MomentViewHolder holder) {
        this.adapter = adapter;
        this.moment = moment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Uri baseUri = Uri.parse("http://203.0.113.10/app/Member/memberAttention");
        Uri.Builder builder = baseUri.buildUpon();
        // Uri.Builder percent-encodes each value, so a token or uid with special characters still
        // forms a valid query.
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        builder.appendQueryParameter("re_uid", moment.getUid());
        MyJsonRequest followRequest = new MyJsonRequest(Request.Method.GET, builder.toString(),
                null, new FollowResponseListener2(this), new FollowErrorListener2(this));
        // Sets a 5000 ms timeout, zero retries and a 1.0 backoff multiplier. A slow server
        // therefore produces one error after about five seconds and never a repeated follow.
        followRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        // The tag groups this request with others marked the same way, so the queue can cancel
        // them together.
        followRequest.setTag("MY_TAG");
        adapter.activity.mVolleyQueue.add(followRequest);
    }
}
