package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.AccountInfoActivity;

class AccountInfoClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    AccountInfoClickListener(PersonCenterFragment personcenterfragment) {
        this.fragment = personcenterfragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared here, while SettingClickListener sets it to true before leaving.
        fragment.needRefresh = false;
        fragment.startActivity(new Intent(fragment.getActivity(), AccountInfoActivity.class));
    }
}
