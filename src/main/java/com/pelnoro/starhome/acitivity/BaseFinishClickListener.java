/*
 * Click listener that closes the BaseActivity it was built with by calling finish on each click.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class BaseFinishClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseFinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
