/*
 * Opens AttentionListActivity as the fans list of the member shown in OtherMemberDetailActivity.
 * It passes isAttention false, a title built from the member's nickname and the member's userId.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;

class OpenFansListListener implements View.OnClickListener {
	final OtherMemberDetailActivity activity;

	OpenFansListListener(OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Show fans list
		Intent fanlistIntent = new Intent(activity.getBaseContext(),
				AttentionListActivity.class);
		fanlistIntent.putExtra("isAttention", false);
		fanlistIntent.putExtra("action_starthome_title",
				activity.memberDetail.getNickname() + "的粉丝");
		fanlistIntent.putExtra("action_starthome_id", activity.userId);
		activity.startActivity(fanlistIntent);
		activity.overridePendingTransition(R.anim.enter_righttoleft,
				R.anim.exit_righttoleft);
	}
}
