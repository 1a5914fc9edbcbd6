/*
 * Hides the floating +1 or -1 praise indicator; PraiseClickListener4 posts this runnable to run
 * one second after the indicator appears.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class HideLikeCountRunnable implements Runnable {

	final PraiseClickListener4 parent;
	
	HideLikeCountRunnable(PraiseClickListener4 parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.itemHolder.praiseDeltaText.setVisibility(View.GONE);
	}
}
