/*
 * Runs after the praise delay: it hides the delta text, then asks MainActivity to send the praise
 * request for that moment and button.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class PraiseHideRunnable implements Runnable {
	final PraiseClickListener listener;

	PraiseHideRunnable(PraiseClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.holder.praiseDeltaText.setVisibility(View.GONE);
		listener.adapter.activity.praiseMoment(listener.model,
				listener.holder.praiseButton);
	}
}
