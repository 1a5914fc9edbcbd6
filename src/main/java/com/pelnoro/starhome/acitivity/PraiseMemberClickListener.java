/*
 * Opens the list of members who praised a moment, keyed by its photo id. This path has no login
 * check and does not touch needRefresh, so it runs the same for guests and members.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class PraiseMemberClickListener implements View.OnClickListener{
    final MainActivity.MomentAdapter adapter;
    final StarMomentModel model;

    PraiseMemberClickListener(MainActivity.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.getBaseContext(), MomentPraiseMemebrActivity.class);
        intent.putExtra("photo_id", model.getPhoto_id());
        adapter.activity.startActivity(intent);
    }
}
