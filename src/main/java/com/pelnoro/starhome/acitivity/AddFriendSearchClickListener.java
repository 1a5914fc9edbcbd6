/*
 * Starts a member search with the text currently in the activity's search view. This is the same
 * call the query listener makes as the user types.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

/**
 * 搜索好友点击事件
 */
class AddFriendSearchClickListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendSearchClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchMembers(activity.searchView.getQuery().toString());
    }
}
