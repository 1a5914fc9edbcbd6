/*
 * Opens MomentPraiseMemebrActivity for one moment, identified by its photo_id. Only that id is
 * passed; no member data travels in the intent.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class OpenPraiseMembersListener implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final StarMomentModel moment;

	OpenPraiseMembersListener(MyPhotoListActivity.MomentAdapter holder,StarMomentModel moment) {
		this.holder = holder;
		this.moment=moment;
	}

	@Override
	public void onClick(View v) {
		// Show the liked members
		Intent intent = new Intent(holder.activity.getBaseContext(),
				MomentPraiseMemebrActivity.class);
		intent.putExtra("photo_id", moment.getPhoto_id());
		holder.activity.startActivity(intent);
	}
}
