/*
 * Opens the full image screen for a moment when tapped, passing the whole moment model as a
 * Parcelable inside a nested bundle and cross-fading between the screens.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class ImageDetailClickListener implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;
	
	ImageDetailClickListener(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model) {
		this.holder = holder;
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity.getApplicationContext(), MomentImageDetailActivity.class);
		Bundle bundle = new Bundle();
		// The receiver must read the bundle extra first and then moment_model from inside it,
		// because the model is not put on the intent directly.
		bundle.putParcelable("moment_model", model);
		intent.putExtra("bundle", bundle);
		holder.activity.startActivity(intent);
		holder.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
