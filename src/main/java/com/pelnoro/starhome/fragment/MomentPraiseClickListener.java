/*
 * Opens the list of members who liked a moment, keyed by its photo id. Unlike the other feed
 * listeners, it neither checks login nor clears refreshOnResume.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.MomentPraiseMemebrActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentPraiseClickListener implements View.OnClickListener {

    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel model;

    MomentPraiseClickListener(HomeFragment.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), MomentPraiseMemebrActivity.class);
        intent.putExtra("photo_id", model.getPhoto_id());
        adapter.fragment.startActivity(intent);
    }
}
