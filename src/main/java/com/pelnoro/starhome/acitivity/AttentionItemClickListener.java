/*
 * Opens another member's detail screen from the attention list, passing the tapped member's uid as
 * the "action_starthome_id" extra.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.model.MemberIntroModel;

class AttentionItemClickListener implements AdapterView.OnItemClickListener {
    final AttentionListActivity activity;

    AttentionItemClickListener(AttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 does not map to a member and is ignored. Other positions are shifted down by
        // one before indexing, so tapping position 3 opens members[2].
        if (position > 0) {
            Intent intent = new Intent(activity.getBaseContext(), OtherMemberDetailActivity.class);
            intent.putExtra("action_starthome_id", activity.members.get(--position).getUid());
            activity.startActivity(intent);
        }
    }
}
