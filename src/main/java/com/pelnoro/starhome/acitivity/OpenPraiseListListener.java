/*
 * Opens the list of members who praised a moment. Only the photo id is passed, and no login check
 * is made before opening.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class OpenPraiseListListener implements View.OnClickListener {
    final MarkFilterListActivity.MomentListAdapter adapter;
    final StarMomentModel moment;

    OpenPraiseListListener(MarkFilterListActivity.MomentListAdapter adapter, StarMomentModel moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.getBaseContext(), MomentPraiseMemebrActivity.class);
        // The photo id is the only extra, so the praise list must load everything else itself by
        // that id.
        intent.putExtra("photo_id", moment.getPhoto_id());
        adapter.activity.startActivity(intent);
    }
}
