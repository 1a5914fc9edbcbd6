/*
 * Tap handler that opens the member page of a moment's author, passing the author's uid from the
 * StarMomentModel under action_starthome_id. It starts the page whether or not the user is logged
 * in.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.OtherMemberDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenMemberListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final StarMomentModel model;

    OpenMemberListener(AuditionMomentListFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        fragmentRef = momentAdapter;
        model = starMomentModel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragmentRef.fragment.getActivity(), OtherMemberDetailActivity.class);
        intent.putExtra("action_starthome_id", model.getUid());
        fragmentRef.fragment.startActivity(intent);
    }
}
