/*
 * Launches the attention list with isAttention false, a fixed title and the current session user's
 * guid as the id.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.acitivity.AttentionListActivity;

class FansListClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    FansListClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AttentionListActivity.class);
        // This false flag is what separates this launch from AttentionListClickListener, which
        // opens the same activity with true.
        intent.putExtra("isAttention", false);
        intent.putExtra("action_starthome_title", "\u6211\u7684\u7C89\u4E1D");
        intent.putExtra("action_starthome_id", com.pelnoro.starhome.StoragePaths.UserSession.userGuid);
        fragment.startActivity(intent);
    }
}
