/*
 * Opens StarMomentDetailActivity for a tapped list item, passing the photo id, nickname and uid of
 * the moment at that position. Unlike MomentContentClickListener, it does no login check and sets
 * no transition.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MomentItemClickListener implements AdapterView.OnItemClickListener {

    final MarkFilterListActivity activity;

    MomentItemClickListener(MarkFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        Intent detailIntent = new Intent(
                activity.getBaseContext(), StarMomentDetailActivity.class);
        // position is used as a direct index into activity.moments, so the rows must line up
        // one-to-one with that list.
        detailIntent.putExtra("photo_id", activity.moments
                .get(position).getPhoto_id());
        detailIntent.putExtra("photo_comment_name",
                activity.moments.get(position)
                        .getNickname());
        detailIntent.putExtra("photo_comment_id",
                activity.moments.get(position).getUid());
        activity.startActivity(detailIntent);
    }

}
