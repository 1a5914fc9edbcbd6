/*
 * Opens the add-friend screen from the person-center fragment.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.AddFriendActivity;

class AddFriendClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    AddFriendClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared here, unlike the account and settings handlers, which set it, so coming back
        // from adding a friend does not mark the fragment for reload.
        fragment.needRefresh = false;
        fragment.startActivity(new Intent(fragment.getActivity(), AddFriendActivity.class));
    }
}
