/*
 * Click handler for the settings screen that opens AboutPageActivity, using the settings activity
 * both to start it and as the Intent's context source.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AboutClickListener(SettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getBaseContext(), AboutPageActivity.class));
    }
}
