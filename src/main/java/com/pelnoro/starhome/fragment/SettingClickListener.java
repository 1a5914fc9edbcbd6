/*
 * Opens settings from the person-center fragment and marks the fragment for reload.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.SettingActivity;

class SettingClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    SettingClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View view) {
        // Set before the launch, so the flag is already true when the fragment is left.
        // AddFriendClickListener clears it instead.
        fragment.needRefresh = true;
        fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
    }
}
