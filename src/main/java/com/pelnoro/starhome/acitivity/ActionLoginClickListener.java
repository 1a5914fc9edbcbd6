/*
 * Handles taps on the comment action in the moment detail screen: a logged-in user gets the
 * keyboard for typing, and anyone else is sent to the login screen, which slides up from the
 * bottom.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;

class ActionLoginClickListener implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	
	ActionLoginClickListener(StarMomentDetailActivity.CommentListAdapter holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		// The static session flag is read at tap time, so logging in later changes the outcome
		// without rebuilding this listener.
		if(StoragePaths.UserSession.isLogin){
			holder.activity.showKeyboard();
		}else {
			Intent intent = new Intent(holder.activity.getBaseContext(), LoginActivity.class);
			holder.activity.startActivity(intent);
			holder.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
		}
	}
}
