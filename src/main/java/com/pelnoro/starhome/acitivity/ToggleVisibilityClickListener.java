/*
 * Toggles the comment input between the emoji panel and the soft keyboard. The activity's
 * emojiconsShown flag is the only record of which one is showing, so each tap shows one and hides
 * the other.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
	final StarMomentDetailActivity activity;
	ToggleVisibilityClickListener(StarMomentDetailActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.emojiconsShown){
			activity.emojiconsShown = false;
			activity.emojiconsContainer.setVisibility(View.GONE);
			activity.showKeyboard();
		}else{
			activity.hideKeyboard(activity);
			activity.emojiconsShown = true;
			activity.emojiconsContainer.setVisibility(View.VISIBLE);
		}
	}
	
}
