/*
 * Runs as the delayed step of a like tap: it hides the +1/-1 feedback, then asks the fragment to
 * send the like request for the listener's moment and button.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

class PraiseHideRunnable implements Runnable {
	final PraiseClickListener2 listener;

	PraiseHideRunnable(PraiseClickListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.viewHolder.praiseFeedback.setVisibility(View.GONE);
		listener.holder.fragment.praiseMoment(listener.momentModel, listener.viewHolder.praiseButton);
	}
}
