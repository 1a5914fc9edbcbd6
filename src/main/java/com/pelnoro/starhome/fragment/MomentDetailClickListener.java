/*
 * Opens a moment's detail screen when the user is logged in, passing the photo id and the author's
 * nickname and uid as extras. Otherwise it sends the user to the login screen with a
 * slide-from-bottom transition.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentDetailClickListener implements View.OnClickListener{
    final AuditionMomentListFragment.MomentAdapter adapter;
    final StarMomentModel model;
    MomentDetailClickListener(AuditionMomentListFragment.MomentAdapter adapter, StarMomentModel model){
        this.adapter = adapter;
        this.model = model;
    }
    @Override
    public void onClick(View view) {
        // Login state is read from the shared session at click time, not when the listener was
        // made.
        if (StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(adapter.fragment.getActivity(), StarMomentDetailActivity.class);
            intent.putExtra("photo_id", model.getPhoto_id());
            intent.putExtra("photo_comment_name", model.getNickname());
            intent.putExtra("photo_comment_id", model.getUid());

            adapter.fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.fragment.getActivity(), LoginActivity.class);
            adapter.fragment.startActivity(intent);
            // The transition override has to follow startActivity directly to apply to the login
            // screen's entrance.
            adapter.fragment.getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
