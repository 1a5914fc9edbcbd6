/*
 * Opens the profile of a member tapped in the praise list.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PraiseMemberItemClickListener implements AdapterView.OnItemClickListener {

    final MomentPraiseMemebrActivity activity;

    PraiseMemberItemClickListener(MomentPraiseMemebrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            Intent intent = new Intent(activity.getBaseContext(), OtherMemberDetailActivity.class);
            // The index is shifted by one for the header: for example, position 2 opens
            // praisers.get(1). The uid becomes the profile's member id.
            intent.putExtra("action_starthome_id", activity.praisers.get(position - 1).getUid());
            activity.startActivity(intent);
        }
    }
}
