/*
 * Opens a member's profile from a message row, or sends a logged-out user to login with a bottom
 * push transition.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.MomnetMessageIntroModel;

class MessageUserClickListener implements View.OnClickListener {
    final MomentMessageListActivity.MessageAdapter adapter;
    final MomnetMessageIntroModel message;

    MessageUserClickListener(MomentMessageListActivity.MessageAdapter adapter, MomnetMessageIntroModel message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.isLogin) {
            Intent intent = new Intent(adapter.activity.getBaseContext(), OtherMemberDetailActivity.class);
            // The member id comes from the message's re_uid field, and the profile screen reads it
            // under this key.
            intent.putExtra("action_starthome_id", message.getRe_uid());
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity.getBaseContext(), LoginActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
