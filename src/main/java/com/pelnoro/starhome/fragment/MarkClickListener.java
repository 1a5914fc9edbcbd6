/*
 * Tap handler for a tag mark on a moment card. A logged-in user who taps an ordinary mark opens
 * the list of moments filtered by that mark's text; a logged-out user goes to the login screen.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.acitivity.MarkFilterListActivity;
import com.pelnoro.starhome.model.MomentMarkModel;

class MarkClickListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final MomentMarkModel model;

    MarkClickListener(AuditionMomentListFragment.MomentAdapter momentAdapter, MomentMarkModel momentMarkModel) {
        fragmentRef = momentAdapter;
        model = momentMarkModel;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            // Marks whose isActivity flag equals 1 open no screen; every other value, including 0,
            // opens the filter list.
            if (model.getIsActivity() == 1) {
                // nothing
            } else {
                Intent intent = new Intent(fragmentRef.fragment.getActivity(),
                        MarkFilterListActivity.class);
                intent.putExtra("mark_name", model.getText());
                fragmentRef.fragment.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(fragmentRef.fragment.getActivity(), LoginActivity.class);
            fragmentRef.fragment.startActivity(intent);
        }
    }
}
