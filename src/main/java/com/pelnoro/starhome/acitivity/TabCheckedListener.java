/*
 * Switches the main feed among three modes when the segmented tabs change. Exactly one of
 * recommendMode, attentionMode and cityMode is set true, and then MainActivity.onRefresh reloads
 * the feed for that mode.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainActivity activity;
	
	TabCheckedListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			// The left tab needs no login and is the fallback for the other two tabs.
			case R.id.button_left: {
				activity.recommendMode = true;
				activity.attentionMode = false;
				activity.cityMode = false;
				activity.onRefresh();
				break;
			}
			case R.id.button_middle: {
				// The middle and right tabs need a login. Without one, LoginActivity opens and the
				// group is checked back to the left tab. RadioGroup.check then fires this listener
				// again with button_left, which selects recommend mode and refreshes.
				if (UserSession.isLogin) {
					activity.attentionMode = true;
					activity.recommendMode = false;
					activity.cityMode = false;
					activity.onRefresh();
				} else {
					Intent intent = new Intent(activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(
							R.anim.push_bottom_in,
							R.anim.push_bottom_out);
					activity.segmentedGroup.check(R.id.button_left);
				}
				break;
			}
			case R.id.button_right: {
				if (UserSession.isLogin) {
					activity.cityMode = true;
					activity.recommendMode = false;
					activity.attentionMode = false;
					activity.onRefresh();
				} else {
					Intent intent = new Intent(activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(
							R.anim.push_bottom_in,
							R.anim.push_bottom_out);
					activity.segmentedGroup.check(R.id.button_left);
				}
				break;
			}
		}
	}
}
