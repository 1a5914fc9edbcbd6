/*
 * Opens the web view screen for the activity on the detail screen. It passes the activity's
 * special URL, title and background image URL as the "web_url", "web_title" and "web_image_url"
 * extras.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class ActivityWebClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    ActivityWebClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ShowWebViewActivity.class);
        // activityInfo is read here without a check, so it must be loaded before this button can
        // be tapped.
        intent.putExtra("web_url", activity.activityInfo.getSpecial_url());
        intent.putExtra("web_title", activity.activityInfo.getAct_title());
        intent.putExtra("web_image_url", activity.activityInfo.getAct_background());
        activity.startActivity(intent);
    }
}
