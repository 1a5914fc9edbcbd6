/*
 * Opens the photo list screen for the activity the detail screen is showing. It passes that
 * screen's activityId under the "activity_id" extra.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class ActivityPhotoClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    ActivityPhotoClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the application context, but it is launched through the detail
        // screen itself.
        Intent intent = new Intent(activity.getApplicationContext(), MyPhotoListActivity.class);
        intent.putExtra("activity_id", activity.activityId);
        activity.startActivity(intent);
    }
}
