/*
 * Resets the face panel on any touch of the upload editor: the face button returns to its normal
 * icon, the face flag is cleared and the tool view is hidden.
 */
package com.pelnoro.starhome.acitivity;

import android.view.MotionEvent;
import android.view.View;

import com.pelnoro.starhome.R;

class EditorTouchListener implements View.OnTouchListener {

	final UploadMomentActivity activity;
	
	EditorTouchListener(UploadMomentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.faceButton.setBackgroundResource(R.drawable.icon_comment_add_face_btn_nor);
		activity.faceVisible = false;
		activity.toolView.setVisibility(View.GONE);
		// Returning false lets the touched view still handle the event itself.
		return false;
	}
}
