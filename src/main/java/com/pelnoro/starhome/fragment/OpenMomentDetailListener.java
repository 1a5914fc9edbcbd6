/*
 * Opens a moment's detail screen for logged-in users, with the same three extra keys the finalist
 * grid uses; logged-out users get the login screen instead.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenMomentDetailListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final StarMomentModel model;

    OpenMomentDetailListener(AuditionMomentListFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        fragmentRef = momentAdapter;
        model = starMomentModel;
    }

    @Override
    public void onClick(View v) {
        // Cleared before the login check, so the flag is false whichever branch is taken.
        fragmentRef.fragment.reloadOnResume = false;
        if (StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(fragmentRef.fragment.getActivity(), StarMomentDetailActivity.class);
            intent.putExtra("photo_id", model.getPhoto_id());
            // photo_comment_name carries the nickname here, while FinalistItemClickListener sends
            // the username under the same key.
            intent.putExtra("photo_comment_name", model.getNickname());
            intent.putExtra("photo_comment_id", model.getUid());
            fragmentRef.fragment.startActivity(intent);
        } else {
            Intent loginIntent = new Intent(fragmentRef.fragment.getActivity(), LoginActivity.class);
            fragmentRef.fragment.startActivity(loginIntent);
        }
    }
}
