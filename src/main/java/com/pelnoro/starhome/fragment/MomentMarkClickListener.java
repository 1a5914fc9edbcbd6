/*
 * Handles taps on a tag attached to a moment. For a logged-in session it opens either an
 * activity's detail page or a list of moments filtered by that tag. Logged-out users are sent to
 * the login flow.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.ActivityDetailActivity;
import com.pelnoro.starhome.acitivity.MarkFilterListActivity;
import com.pelnoro.starhome.model.MomentMarkModel;

class MomentMarkClickListener implements View.OnClickListener {

    final HomeFragment.MomentAdapter adapter;
    final MomentMarkModel model;

    MomentMarkClickListener(HomeFragment.MomentAdapter adapter, MomentMarkModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Cleared before the login check, so it is false on all three paths.
        adapter.fragment.refreshOnResume = false;
        if (StoragePaths.UserSession.isLogin) {
            // An isActivity value of exactly 1 means the tag stands for an activity, which is
            // opened by act_id. Any other value opens the filter list keyed by the tag's text.
            // Only that second path uses the right-to-left transition.
            if (model.getIsActivity() == 1) {
                Intent intent = new Intent(adapter.fragment.getActivity(), ActivityDetailActivity.class);
                intent.putExtra("activity_id", model.getAct_id());
                adapter.fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.fragment.getActivity(), MarkFilterListActivity.class);
                intent.putExtra("mark_name", model.getText());
                adapter.fragment.startActivity(intent);
                adapter.fragment.getActivity().overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
            }
        } else {
            adapter.fragment.gotoLoginActivity();
        }
    }
}
