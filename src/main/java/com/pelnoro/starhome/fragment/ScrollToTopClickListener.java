/*
 * Scrolls the home fragment's list back to its first row when the bound view is clicked, using
 * setSelection(0), which jumps there without a smooth scroll.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	ScrollToTopClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listView.setSelection(0);
	}
}
