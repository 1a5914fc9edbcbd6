/*
 * Click handler for one search-result row's vote control. It holds that row's entity, heart image
 * and count text, the same trio VoteResponseListener later updates, and passes them to
 * voteForPhoto.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnoro.starhome.model.SearchActivityModel;

class ActivityItemClickListener2 implements View.OnClickListener {
    final ActivityDetailActivity activity;
    final SearchActivityModel.DataInfoEntity entity;
    final ImageView imageView;
    final TextView textView;

    ActivityItemClickListener2(ActivityDetailActivity activity, SearchActivityModel.DataInfoEntity entity, ImageView imageView, TextView textView) {
        this.activity = activity;
        this.entity = entity;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // All three references were fixed when the listener was built, so each row's click acts
        // only on its own entity and views.
        activity.voteForPhoto(entity, imageView, textView);
    }
}
