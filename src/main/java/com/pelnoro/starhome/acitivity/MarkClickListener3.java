/*
 * Click handler for a moment's mark tag. Logged-in users go to MarkFilterListActivity for that
 * mark's text, and everyone else is sent to the login screen with a bottom slide animation.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.MomentMarkModel;

class MarkClickListener3 implements View.OnClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final MomentMarkModel mark;

	MarkClickListener3(MyPhotoListActivity.MomentAdapter holder,MomentMarkModel mark) {
		this.holder = holder;
		this.mark=mark;
	}

	@Override
	public void onClick(View v) {
		if (StoragePaths.UserSession.isLogin) {
			// A mark whose isActivity value equals 1 does nothing on click; any other value opens
			// the filter list.
			if(mark.getIsActivity()!=1){
				Intent markIntent = new Intent(
						holder.activity.getBaseContext(),
						MarkFilterListActivity.class);
				markIntent.putExtra("mark_name", mark.getText());
				holder.activity.startActivity(markIntent);
				// Must come right after startActivity to apply to that transition.
				holder.activity.overridePendingTransition(
						R.anim.enter_righttoleft,
						R.anim.exit_righttoleft);
			}
		} else {
			// Login page
			Intent loginIntent = new Intent(
					holder.activity.getBaseContext(),
					LoginActivity.class);
			holder.activity.startActivity(loginIntent);
			holder.activity.overridePendingTransition(
					R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
