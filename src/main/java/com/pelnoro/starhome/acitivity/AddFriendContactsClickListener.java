/*
 * Starts the mobile contact list screen from the add-friend screen. This is the invite path, next
 * to the member search and the share sheet that other listeners on that screen handle.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class AddFriendContactsClickListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendContactsClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 邀请好友-好友手机通信录列表
        Intent intent = new Intent(activity.getBaseContext(), MobileContactListActivity.class);
        activity.startActivity(intent);
    }
}
