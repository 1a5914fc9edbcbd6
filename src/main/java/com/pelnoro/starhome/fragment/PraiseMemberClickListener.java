/*
 * Opens the profile of a member shown in a moment's like list, passing that member's uid as
 * "action_starthome_id". A logged-out session is sent to the fragment's login flow instead, and no
 * profile opens.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.OtherMemberDetailActivity;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;

class PraiseMemberClickListener implements View.OnClickListener {

    final HomeFragment.MomentAdapter adapter;
    final MomentPraiseIntroModel model;

    PraiseMemberClickListener(HomeFragment.MomentAdapter adapter, MomentPraiseIntroModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(adapter.fragment.getActivity(), OtherMemberDetailActivity.class);
            // The uid here is the liker's from MomentPraiseIntroModel, not the moment owner's.
            intent.putExtra("action_starthome_id", model.getUid());
            adapter.fragment.startActivity(intent);
        } else {
            adapter.fragment.gotoLoginActivity();
        }
    }
}
