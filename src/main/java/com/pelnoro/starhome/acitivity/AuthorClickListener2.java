/*
 * Opens OtherMemberDetailActivity for the moment's author when tapped, passing the author's uid as
 * the action_starthome_id extra; no login check is made.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class AuthorClickListener2 implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;

	AuthorClickListener2(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model) {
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
