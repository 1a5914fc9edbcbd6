/*
 * Delayed task posted by PraiseClickListener3 that hides the floating +1/-1 praise label after its
 * delay.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class HidePraiseLabelTask implements Runnable {
	final PraiseClickListener3 parent;

	HidePraiseLabelTask(PraiseClickListener3 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.itemViews.praiseChangeText.setVisibility(View.GONE);
	}
}
