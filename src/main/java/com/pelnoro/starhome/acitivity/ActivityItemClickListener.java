/*
 * Turns a tap on a list row into a launch of ActivityDetailActivity, passing the chosen entry's id
 * and status read from the list activity's activities list.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.model.ActivityIntroModel;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    final ShowActivityListActivity activity;

    ActivityItemClickListener(ShowActivityListActivity parent) {
        this.activity = parent;
    }
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //查看活动详情
                Intent intent = new Intent(
                        activity.getBaseContext(),
                        ActivityDetailActivity.class);
                // The adapter position is used directly as an index into activity.activities, so
                // that list must hold the same items in the same order as the adapter.
                intent.putExtra("activity_id",
                        activity.activities
                                .get(position)
                                .getAct_id());
                String status = activity.activities.get(position).getAct_status();
                intent.putExtra("activity_status", status);
                activity.startActivity(intent);

            }
}
