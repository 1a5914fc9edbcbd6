/*
 * Starts the message-type chooser from the person-center fragment.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.ChooseMessageTypeActivity;

class MessageTypeClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    MessageTypeClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View view) {
        // Uses the fragment's activity field as the context where the sibling listeners call
        // getActivity(), and leaves needRefresh untouched.
        Intent intent = new Intent(fragment.activity, ChooseMessageTypeActivity.class);
        fragment.startActivity(intent);
    }
}
