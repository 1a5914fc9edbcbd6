/*
 * Opens AttentionListActivity as the list of members the shown member follows. It passes
 * isAttention true, a title built from the member's nickname and the member's userId.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;

class OpenFollowingListListener implements View.OnClickListener {
	final OtherMemberDetailActivity activity;

	OpenFollowingListListener(OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Show follow list
		Intent followlistIntent = new Intent(activity.getBaseContext(),
				AttentionListActivity.class);
		followlistIntent.putExtra("isAttention", true);
		followlistIntent.putExtra("action_starthome_title",
				activity.memberDetail.getNickname() + "的关注");
		followlistIntent.putExtra("action_starthome_id", activity.userId);
		activity.startActivity(followlistIntent);
		activity.overridePendingTransition(R.anim.enter_righttoleft,
				R.anim.exit_righttoleft);
	}
}
