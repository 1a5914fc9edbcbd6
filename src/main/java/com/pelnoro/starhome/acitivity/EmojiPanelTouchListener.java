/*
 * Closes the emoji panel on any touch of the view it is attached to. It resets the face button
 * icon to its normal drawable, clears emojiconsShown and hides the container.
 */
package com.pelnoro.starhome.acitivity;

import android.view.MotionEvent;
import android.view.View;

import com.pelnoro.starhome.R;

class EmojiPanelTouchListener implements View.OnTouchListener {
	final StarMomentDetailActivity activity;

	EmojiPanelTouchListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.faceButton
				.setBackgroundResource(R.drawable.icon_comment_add_face_btn_nor);
		activity.emojiconsShown = false;
		activity.emojiconsContainer.setVisibility(View.GONE);
		// Returning false leaves the touch unconsumed, so the view still handles the event itself.
		return false;
	}
}
