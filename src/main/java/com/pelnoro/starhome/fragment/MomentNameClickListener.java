/*
 * Same flow as MomentAvatarClickListener, triggered by the author name of a home-feed moment
 * instead of the avatar.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.OtherMemberDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentNameClickListener implements View.OnClickListener {
    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel moment;

    MomentNameClickListener(HomeFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        this.adapter = momentAdapter;
        moment = starMomentModel;
    }

    @Override
    public void onClick(View view) {
        // Cleared before either branch runs, so it is false whether the profile or the login
        // screen opens.
        adapter.fragment.refreshOnResume = false;
        // The session's isLogin flag gates the profile screen. Without a session, the fragment's
        // login route runs and no uid is passed.
        if (com.pelnoro.starhome.StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(adapter.fragment.getActivity(), OtherMemberDetailActivity.class);
            intent.putExtra("action_starthome_id", moment.getUid());
            adapter.fragment.startActivity(intent);
            return;
        } else {
            adapter.fragment.gotoLoginActivity();
            return;
        }
    }
}
