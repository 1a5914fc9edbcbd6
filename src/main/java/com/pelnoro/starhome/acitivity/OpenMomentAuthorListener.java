/*
 * Opens the profile of a moment's author in OtherMemberDetailActivity by passing the author's uid
 * as action_starthome_id. No login check is made here, unlike the detail and praise handlers.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class OpenMomentAuthorListener implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final StarMomentModel moment;

	OpenMomentAuthorListener(MyPhotoListActivity.MomentAdapter holder,StarMomentModel moment) {
		this.holder = holder;
		this.moment=moment;
	}

	@Override
	public void onClick(View v) {
		// Show the profile
		Intent intent = new Intent(holder.activity.getBaseContext(),
				OtherMemberDetailActivity.class);
		intent.putExtra("action_starthome_id", moment.getUid());
		holder.activity.startActivity(intent);
	}
}
