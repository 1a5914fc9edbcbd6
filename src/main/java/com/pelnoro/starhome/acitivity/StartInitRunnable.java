/*
 * Runs when the start screen's wait ends: if back was pressed it just closes; otherwise it opens
 * Main2Activity with a cross-fade and then closes itself. Either way the start screen does not
 * stay on the back stack.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

class StartInitRunnable implements Runnable {

	final StartInitActivity activity;
	
	StartInitRunnable(StartInitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if(activity.backPressed) {
			activity.finish();
		} else {
			activity.startActivity(new Intent(activity.getApplicationContext(), Main2Activity.class));
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			activity.finish();
		}
	}
}
