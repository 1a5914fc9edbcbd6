/*
 * Opens the list of members who praised a moment, identified only by the moment's photo_id extra;
 * the list opens with no login check.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.MomentPraiseMemebrActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenPraiseMembersListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final StarMomentModel model;

    OpenPraiseMembersListener(AuditionMomentListFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        fragmentRef = momentAdapter;
        model = starMomentModel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragmentRef.fragment.getActivity(), MomentPraiseMemebrActivity.class);
        intent.putExtra("photo_id", model.getPhoto_id());
        fragmentRef.fragment.startActivity(intent);
    }
}
