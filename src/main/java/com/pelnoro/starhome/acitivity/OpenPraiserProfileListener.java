/*
 * Opens OtherMemberDetailActivity for a member taken from a moment's praise list, using that
 * praiser's uid as action_starthome_id. There is no login check.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.MomentPraiseIntroModel;

class OpenPraiserProfileListener implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final MomentPraiseIntroModel praiser;

	OpenPraiserProfileListener(MyPhotoListActivity.MomentAdapter holder,MomentPraiseIntroModel praiser) {
		this.holder = holder;
		this.praiser=praiser;
	}

	@Override
	public void onClick(View v) {
		// Show the profile
		Intent intent = new Intent(holder.activity.getBaseContext(),
				OtherMemberDetailActivity.class);
		intent.putExtra("action_starthome_id", praiser.getUid());
		holder.activity.startActivity(intent);
	}
}
