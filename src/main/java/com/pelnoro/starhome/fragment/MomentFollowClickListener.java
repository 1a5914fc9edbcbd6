/*
 * Follow button on a moment row. For a logged-in session it sends a GET to the member-attention
 * endpoint, carrying the access token and the moment owner's uid. FollowResponseListener2 or
 * FollowErrorListener2 answers it. The holder is kept so the response listener can hide this row's
 * follow button after a success.
 */
package com.pelnoro.starhome.fragment;

import android.net.Uri;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

class MomentFollowClickListener implements View.OnClickListener {

    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel model;
    final HomeFragment.MomentViewHolder holder;

    MomentFollowClickListener(HomeFragment.MomentAdapter adapter, StarMomentModel model, HomeFragment.MomentViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            // Query parameters are added with Uri.Builder, which encodes the token and uid values.
            Uri.Builder b = Uri.parse("http://203.0.113.10/app/Member/memberAttention").buildUpon();
            b.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
            b.appendQueryParameter("re_uid", model.getUid());
            MyJsonRequest request = new MyJsonRequest(Request.Method.GET, b.toString(), null,
                    new FollowResponseListener2(this), new FollowErrorListener2(this));
            // Sets a 5000 ms timeout with zero retries, so a slow server fails once after five
            // seconds and the follow is not resent.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag lets the fragment's queue cancel this request together with every other
            // request tagged "MY_TAG".
            request.setTag("MY_TAG");
            adapter.fragment.mVolleyQueue.add(request);
        } else {
            adapter.fragment.gotoLoginActivity();
        }
    }
}
