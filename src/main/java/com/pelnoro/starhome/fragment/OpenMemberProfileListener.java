/*
 * Opens the member page of a user who praised a moment. Unlike the moment-author listeners, it
 * takes the uid from a MomentPraiseIntroModel, and it makes no login check first.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.OtherMemberDetailActivity;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;

class OpenMemberProfileListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final MomentPraiseIntroModel model;

    OpenMemberProfileListener(AuditionMomentListFragment.MomentAdapter momentAdapter, MomentPraiseIntroModel momentPraiseIntroModel) {
        fragmentRef = momentAdapter;
        model = momentPraiseIntroModel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragmentRef.fragment.getActivity(), OtherMemberDetailActivity.class);
        intent.putExtra("action_starthome_id", model.getUid());
        fragmentRef.fragment.startActivity(intent);
    }
}
