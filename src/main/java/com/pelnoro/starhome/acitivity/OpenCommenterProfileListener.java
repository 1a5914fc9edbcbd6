/*
 * Opens a commenter's profile in OtherMemberDetailActivity, keyed by the commenter's uid under
 * action_starthome_id. Users who are not logged in get the login screen instead, sliding in from
 * the bottom.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.MomentCommentIntroModel;

class OpenCommenterProfileListener implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final MomentCommentIntroModel commenter;

	OpenCommenterProfileListener(MyPhotoListActivity.MomentAdapter holder,MomentCommentIntroModel commenter) {
		this.holder = holder;
		this.commenter=commenter;
	}

	@Override
	public void onClick(View v) {
		if (StoragePaths.UserSession.isLogin) {
			Intent intent = new Intent(holder.activity.getBaseContext(),
					OtherMemberDetailActivity.class);
			intent.putExtra("action_starthome_id", commenter.getUid());
			// Opened with the default transition, unlike the login branch below.
			holder.activity.startActivity(intent);
		} else {
			// Login page
			Intent loginIntent = new Intent(
					holder.activity.getBaseContext(),
					LoginActivity.class);
			holder.activity.startActivity(loginIntent);
			holder.activity.overridePendingTransition(
					R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
