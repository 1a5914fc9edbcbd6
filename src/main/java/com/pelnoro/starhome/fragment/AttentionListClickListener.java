/*
 * Launches the attention list with isAttention set to true, a fixed title and the current session
 * user's guid as the id.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.AttentionListActivity;

class AttentionListClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    AttentionListClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AttentionListActivity.class);
        // FansListClickListener opens the same activity with this flag false. The flag and the
        // title are what tell the two launches apart.
        intent.putExtra("isAttention", true);
        intent.putExtra("action_starthome_title", "\u6211\u7684\u5173\u6CE8");
        intent.putExtra("action_starthome_id", com.pelnoro.starhome.StoragePaths.UserSession.userGuid);
        fragment.startActivity(intent);
    }
}
