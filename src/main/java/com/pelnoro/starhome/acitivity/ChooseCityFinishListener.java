/*
 * Click listener that closes the ChooseCityActivity it holds by calling finish on each click.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ChooseCityFinishListener implements View.OnClickListener {
	final ChooseCityActivity activity;

	ChooseCityFinishListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
