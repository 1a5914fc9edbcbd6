/*
 * Opens the profile of a home-feed moment's author when the avatar is tapped, or sends a
 * signed-out user to login. It reaches the home fragment through the adapter that created it.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.OtherMemberDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentAvatarClickListener implements View.OnClickListener {
    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel moment;

    MomentAvatarClickListener(HomeFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        this.adapter = momentAdapter;
        moment = starMomentModel;
    }

    @Override
    public void onClick(View view) {
        // Cleared before either branch, so the flag is off whichever screen opens next.
        adapter.fragment.refreshOnResume = false;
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
