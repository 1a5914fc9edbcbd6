/*
 * Sends a follow request for a moment's author when the follow button is tapped. The GET carries
 * the session access token and the author's uid as re_uid; the reply goes to
 * FollowResponseListener or FollowErrorListener, which reach the adapter and view holder back
 * through this object. Logged-out users are sent to login instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

class FollowClickListener implements View.OnClickListener{
    final MainActivity.MomentAdapter adapter;
    final StarMomentModel model;
    final MainActivity.ViewHolder holder;

    FollowClickListener(MainActivity.MomentAdapter adapter, StarMomentModel model, MainActivity.ViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Member/memberAttention")
                    .buildUpon();
            builder.appendQueryParameter("access_token",
                    StoragePaths.UserSession.accessToken);
            builder.appendQueryParameter("re_uid", model.getUid());
            MyJsonRequest myRequest = new MyJsonRequest(Request.Method.GET,
                    builder.toString(), null,
                    new FollowResponseListener(this),
                    new FollowErrorListener(this));
            // Volley timeout of 5000 ms, zero retries and a backoff multiplier of 1.0: a slow
            // server fails once after about five seconds rather than repeating the follow call.
            myRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0, 1.0f));
            // The tag lets pending requests on the activity's queue be cancelled together by tag.
            myRequest.setTag("MY_TAG");
            adapter.activity.mVolleyQueue.add(myRequest);
        } else {
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    LoginActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.push_bottom_in,
                    R.anim.push_bottom_out);
        }
    }
}
