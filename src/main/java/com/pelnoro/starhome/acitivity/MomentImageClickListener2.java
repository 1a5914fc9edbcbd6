/*
 * Opens MomentImageDetailActivity for a moment's photo and fades between the screens. It passes
 * the whole moment as a Parcelable inside a bundle and, when the image can be loaded, its pixel
 * width and height.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentImageClickListener2 implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final StarMomentModel moment;

	MomentImageClickListener2(MyPhotoListActivity.MomentAdapter holder,StarMomentModel moment) {
		this.holder = holder;
		this.moment=moment;
	}

	@Override
	public void onClick(View v) {
		// Open image
		Intent imageIntent = new Intent(
				holder.activity.getBaseContext(),
				MomentImageDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("moment_model", moment);
		imageIntent.putExtra("bundle", bundle);

		// Blocks the click until Universal Image Loader returns the decoded photo or null.
		Bitmap bitmap = ImageLoader.getInstance().loadImageSync(
				moment.getPhoto_pic());
		if (bitmap != null) { // null when the photo can't be had
			// When the bitmap is null, neither size extra is sent, so the detail screen must cope
			// with their absence.
			imageIntent.putExtra("width", bitmap.getWidth());
			imageIntent.putExtra("height", bitmap.getHeight());
		}
		holder.activity.startActivity(imageIntent);
		holder.activity.overridePendingTransition(
				android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}
