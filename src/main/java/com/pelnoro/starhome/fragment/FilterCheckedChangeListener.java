/*
 * Switches the home feed between three filters when a segmented radio button is checked. Each
 * branch sets exactly one of isRecommend, isAttention and isCity to true before onRefresh reloads
 * the feed. The middle and right filters need a logged-in user; otherwise the login screen opens
 * and the left button is checked again.
 */
package com.pelnoro.starhome.fragment;

import android.widget.RadioGroup;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;

class FilterCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final HomeFragment fragment;

	FilterCheckedChangeListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.button_left:
			fragment.isRecommend = true;
			fragment.isAttention = false;
			fragment.isCity = false;
			fragment.onRefresh();
			break;
		case R.id.button_middle:
			if (StoragePaths.UserSession.isLogin) {
				fragment.isAttention = true;
				fragment.isRecommend = false;
				fragment.isCity = false;
				fragment.onRefresh();
			} else {
				fragment.gotoLoginActivity();
				// Checking the left button fires this listener a second time, and that call sets
				// the recommend filter and refreshes the feed.
				fragment.segmentedGroup.check(R.id.button_left);
			}
			break;
		case R.id.button_right:
			if (StoragePaths.UserSession.isLogin) {
				fragment.isCity = true;
				fragment.isRecommend = false;
				fragment.isAttention = false;
				fragment.onRefresh();
			} else {
				fragment.gotoLoginActivity();
				fragment.segmentedGroup.check(R.id.button_left);
			}
			break;
		}
	}
}
