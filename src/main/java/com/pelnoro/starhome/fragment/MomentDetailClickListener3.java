/*
 * Opens the moment detail screen from a moment row, passing its photo id and the moment owner's
 * nickname and uid. A logged-out session is sent to the login flow instead.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentDetailClickListener3 implements View.OnClickListener {

    final HomeFragment.MomentAdapter adapter;
    final StarMomentModel model;

    MomentDetailClickListener3(HomeFragment.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Set before the login check, so the flag is false on both the detail path and the login
        // path.
        adapter.fragment.refreshOnResume = false;
        if (StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(adapter.fragment.getActivity(), StarMomentDetailActivity.class);
            intent.putExtra("photo_id", model.getPhoto_id());
            intent.putExtra("photo_comment_name", model.getNickname());
            intent.putExtra("photo_comment_id", model.getUid());
            adapter.fragment.startActivity(intent);
            // Called right after startActivity, so this launch uses the right-to-left enter and
            // exit animations instead of the default transition.
            adapter.fragment.getActivity().overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
        } else {
            adapter.fragment.gotoLoginActivity();
        }
    }
}
