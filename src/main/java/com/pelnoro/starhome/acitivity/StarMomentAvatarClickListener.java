/*
 * Opens the profile of a moment's author when the avatar is tapped, with no login check.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class StarMomentAvatarClickListener implements View.OnClickListener {

    final MarkFilterListActivity.MomentListAdapter adapter;
    final StarMomentModel moment;

    StarMomentAvatarClickListener(MarkFilterListActivity.MomentListAdapter adapter, StarMomentModel moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        // The author's uid is sent under the member id key that the profile screen reads.
        Intent intent = new Intent(adapter.activity.getBaseContext(), OtherMemberDetailActivity.class);
        intent.putExtra("action_starthome_id", moment.getUid());
        adapter.activity.startActivity(intent);
    }
}
