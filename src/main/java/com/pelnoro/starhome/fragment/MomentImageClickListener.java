/*
 * Opens the full-image view for a home-feed moment. The moment goes as a Parcelable into a Bundle
 * stored under "bundle", and the activity starts with a fade transition.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnoro.starhome.acitivity.MomentImageDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentImageClickListener implements View.OnClickListener {
    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel moment;

    MomentImageClickListener(HomeFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        this.adapter = momentAdapter;
        moment = starMomentModel;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.refreshOnResume = false;
        Intent intent = new Intent(adapter.fragment.getActivity(), MomentImageDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail activity has to read the "bundle" extra first and then moment_model from
        // inside it.
        bundle.putParcelable("moment_model", moment);
        intent.putExtra("bundle", bundle);
        adapter.fragment.startActivity(intent);
        // overridePendingTransition only affects the transition when called right after
        // startActivity, so this order matters.
        adapter.fragment.getActivity()
                .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
