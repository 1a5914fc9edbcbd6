/*
 * Opens the list of members who praised a moment when tapped, identifying the moment by its
 * photo_id extra; no login check is made here.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class PraiseListClickListener implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;

	PraiseListClickListener(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model) {
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity.getBaseContext(), MomentPraiseMemebrActivity.class);
		intent.putExtra("photo_id", model.getPhoto_id());
		holder.activity.startActivity(intent);
	}
}
