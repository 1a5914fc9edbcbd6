/*
 * Opens StarMomentDetailActivity for a moment when the user is logged in, passing its photo id and
 * the author's nickname and uid. Otherwise it sends the user to the login screen with a bottom
 * slide animation.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenMomentDetailListener implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final StarMomentModel moment;

	OpenMomentDetailListener(MyPhotoListActivity.MomentAdapter holder,StarMomentModel moment) {
		this.holder = holder;
		this.moment=moment;
	}

	@Override
	public void onClick(View v) {
		// Show the moment details
		if (StoragePaths.UserSession.isLogin) {
			Intent intent = new Intent(holder.activity.getBaseContext(),
					StarMomentDetailActivity.class);
			intent.putExtra("photo_id", moment.getPhoto_id());
			// The author's name and uid travel under the photo_comment_name and photo_comment_id
			// keys, so the receiving screen must read those keys.
			intent.putExtra("photo_comment_name", moment.getNickname());
			intent.putExtra("photo_comment_id", moment.getUid());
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
