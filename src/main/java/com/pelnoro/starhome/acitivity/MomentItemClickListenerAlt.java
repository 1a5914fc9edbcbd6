/*
 * Launches the detail screen in the same way as MomentItemClickListener, with the same three
 * extras from the moment at the tapped position and no login check or transition animation.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MomentItemClickListenerAlt implements AdapterView.OnItemClickListener {

    final MarkFilterListActivity activity;

    MomentItemClickListenerAlt(MarkFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent detailIntent = new Intent(
                activity.getBaseContext(),
                StarMomentDetailActivity.class);
        // position must fall within 0 to moments.size() - 1, or get throws
        // IndexOutOfBoundsException.
        detailIntent.putExtra("photo_id",
                activity.moments.get(position).getPhoto_id());
        detailIntent.putExtra("photo_comment_name",
                activity.moments.get(position)
                        .getNickname());
        detailIntent.putExtra("photo_comment_id",
                activity.moments.get(position)
                        .getUid());
        activity.startActivity(detailIntent);
    }

}
