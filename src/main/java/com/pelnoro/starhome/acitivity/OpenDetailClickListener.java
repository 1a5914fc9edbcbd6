/*
 * Click handler for one moment row. It opens StarMomentDetailActivity for that moment, or
 * LoginActivity when no user is logged in. The detail intent carries the photo id, the poster's
 * nickname and the poster's uid. The two branches use different transition animations.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenDetailClickListener
	implements android.view.View.OnClickListener {

	final MyPhotoListActivity.MomentAdapter adapter;
	final StarMomentModel model;

	OpenDetailClickListener(MyPhotoListActivity.MomentAdapter momentAdapter, StarMomentModel starMomentModel)
	{
		adapter = momentAdapter;
		model = starMomentModel;
	}

	public void onClick(View view)
	{
		if(StoragePaths.UserSession.isLogin)
		{
			Intent intent = new Intent(adapter.activity.getBaseContext(), StarMomentDetailActivity.class);
			// The extras come from the model bound when this listener was created, so they
			// describe that row's moment.
			intent.putExtra("photo_id", model.getPhoto_id());
			intent.putExtra("photo_comment_name", model.getNickname());
			intent.putExtra("photo_comment_id", model.getUid());
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(com.pelnoro.starhome.R.anim.enter_righttoleft, com.pelnoro.starhome.R.anim.exit_righttoleft);
		} else
		{
			// Login slides in from the bottom, while the detail screen enters right to left.
			Intent intent = new Intent(adapter.activity.getBaseContext(), LoginActivity.class);
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(com.pelnoro.starhome.R.anim.push_bottom_in, com.pelnoro.starhome.R.anim.push_bottom_out);
		}
	}
}
