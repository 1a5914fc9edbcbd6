/*
 * Follow button on a moment card. For a logged-in user it sends a GET request that follows the
 * moment's author; its response and error listeners receive this object, so they can reach the
 * card's view holder and the fragment. A logged-out user is sent to the login screen instead.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

class FollowClickListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final StarMomentModel model;
    final AuditionMomentListFragment.MomentViewHolder viewHolder;

    FollowClickListener(AuditionMomentListFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel, AuditionMomentListFragment.MomentViewHolder momentViewHolder) {
        fragmentRef = momentAdapter;
        model = starMomentModel;
        viewHolder = momentViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            Uri.Builder builder = Uri.parse("http://203.0.113.57/app/Member/memberAttention").buildUpon();
            // appendQueryParameter encodes the token and the author's uid, so they need no
            // escaping here.
            builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
            builder.appendQueryParameter("re_uid", model.getUid());
            MyJsonRequest jsonRequest = new MyJsonRequest(
                    Request.Method.GET,
                    builder.toString(),
                    null,
                    new FollowResponseListener(this),
                    new FollowErrorListener(this));
            // Volley policy: a 5000 ms socket timeout, zero retries and a backoff multiplier of
            // 1.0, so a slow reply fails once after five seconds and is not sent again.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000
                    , 0, 1.0f));
            // Tagged with the list fragment's TAG, so all of its pending requests can be cancelled
            // together by tag.
            jsonRequest.setTag(AuditionMomentListFragment.TAG);
            fragmentRef.fragment.requestQueue.add(jsonRequest);
        } else {
            Intent intent = new Intent(fragmentRef.fragment.getActivity()
                    , LoginActivity.class);
            fragmentRef.fragment.startActivity(intent);
        }
    }
}
