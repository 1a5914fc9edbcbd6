/*
 * When a comment's author view is clicked, opens OtherMemberDetailActivity for that author,
 * passing the model's uid under the "action_starthome_id" extra; the adapter's activity supplies
 * the context and starts the screen.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.MomentCommentIntroModel;

class AuthorClickListener implements View.OnClickListener {
	final MomentCommentIntroModel model;
	final StarMomentDetailActivity.CommentListAdapter holder;

	AuthorClickListener(StarMomentDetailActivity.CommentListAdapter holder, MomentCommentIntroModel model) {
		super();
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity.getBaseContext(),OtherMemberDetailActivity.class);
		intent.putExtra("action_starthome_id", model.getUid());
		holder.activity.startActivity(intent);
	}

}
