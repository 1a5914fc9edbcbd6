/*
 * Opens another member's detail screen when a search result row is tapped. The member's uid is
 * passed as the "action_starthome_id" extra.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.model.MemberIntroModel;

class AddFriendItemClickListener implements AdapterView.OnItemClickListener {
    final AddFriendActivity activity;

    AddFriendItemClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.getBaseContext(), OtherMemberDetailActivity.class);
        // The row position is used as the index into activity.members as it stands, so the list
        // must have no leading extra rows and must hold the same data as the adapter. For example,
        // tapping position 2 opens members[2].
        intent.putExtra("action_starthome_id", activity.members.get(position).getUid());
        activity.startActivity(intent);
    }
}
