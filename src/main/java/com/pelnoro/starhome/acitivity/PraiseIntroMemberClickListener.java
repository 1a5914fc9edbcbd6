/*
 * Opens the profile of a member shown in a moment's praise summary, without checking login.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.MomentPraiseIntroModel;

class PraiseIntroMemberClickListener implements View.OnClickListener {
    final MarkFilterListActivity.MomentListAdapter adapter;
    final MomentPraiseIntroModel praise;

    PraiseIntroMemberClickListener(MarkFilterListActivity.MomentListAdapter adapter, MomentPraiseIntroModel praise) {
        this.adapter = adapter;
        this.praise = praise;
    }

    @Override
    public void onClick(View v) {
        // The member id is the praise entry's uid, sent under the same key the other profile links
        // use.
        Intent intent = new Intent(adapter.activity.getBaseContext(), OtherMemberDetailActivity.class);
        intent.putExtra("action_starthome_id", praise.getUid());
        adapter.activity.startActivity(intent);
    }
}
