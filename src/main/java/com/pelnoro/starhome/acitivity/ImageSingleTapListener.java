/*
 * Closes the hosting activity with a fade when the zoomable image gets a confirmed single tap.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * A single tap on the full-screen image closes it, as Back does.
 */
class ImageSingleTapListener implements ImageViewTouch.OnImageViewTouchSingleTapListener {
	final Activity activity;

	ImageSingleTapListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleTapConfirmed() {
		activity.finish();
		// Called right after finish, so the closing transition uses the platform fade animations.
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
