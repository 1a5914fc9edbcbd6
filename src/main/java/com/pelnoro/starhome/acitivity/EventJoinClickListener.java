/*
 * Opens EventJoinActivity for the activity currently shown. The id is passed as the "activity_id"
 * extra.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class EventJoinClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    EventJoinClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EventJoinActivity.class);
        // activityId is read at click time rather than when the listener is built, so it carries
        // whatever id the activity holds then.
        intent.putExtra("activity_id", activity.activityId);
        activity.startActivity(intent);
    }
}
