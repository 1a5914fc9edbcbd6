/*
 * Click handler for the person-center fragment. It sets the fragment's needRefresh flag and then
 * starts the account-info activity from the fragment's host activity.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.AccountInfoActivity;

class AccountInfoClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    /**
     * Keeps the fragment so that onClick can both set its flag and launch from it.
     */
    AccountInfoClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View view) {
        // The account screen changes what is shown here: reload on return.
        fragment.needRefresh = true;
        fragment.startActivity(new Intent(fragment.getActivity(), AccountInfoActivity.class));
    }
}
