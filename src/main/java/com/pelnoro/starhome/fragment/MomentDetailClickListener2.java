/*
 * Opens the detail screen for one bound moment when its view is tapped, passing the photo id, the
 * author's nickname and the author's uid as extras. A logged-out user is sent to the login screen
 * instead. The refreshOnResume flag on the adapter's fragment is cleared in both cases.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentDetailClickListener2 implements View.OnClickListener {
	final HomeFragment.MomentAdapter holder;
	final StarMomentModel momentModel;

	MomentDetailClickListener2(HomeFragment.MomentAdapter holder, StarMomentModel momentModel) {
		this.holder = holder;
		this.momentModel = momentModel;
	}

	@Override
	public void onClick(View v) {
		holder.fragment.refreshOnResume = false;
		if (StoragePaths.UserSession.isLogin) {
			Intent intent = new Intent(holder.fragment.getActivity(), StarMomentDetailActivity.class);
			intent.putExtra("photo_id", momentModel.getPhoto_id());
			intent.putExtra("photo_comment_name", momentModel.getNickname());
			intent.putExtra("photo_comment_id", momentModel.getUid());
			holder.fragment.startActivity(intent);
		} else {
			holder.fragment.gotoLoginActivity();
		}
	}
}
