/*
 * Opens the profile of a member shown in a moment's praise list, passing that member's uid as
 * action_starthome_id, the same extra the other profile links here use.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.MomentPraiseIntroModel;

class PraiseUserClickListener implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final MomentPraiseIntroModel model;

	PraiseUserClickListener(StarMomentDetailActivity.CommentListAdapter holder, MomentPraiseIntroModel model) {
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity.getBaseContext(), OtherMemberDetailActivity.class);
		intent.putExtra("action_starthome_id", model.getUid());
		holder.activity.startActivity(intent);
	}
}
