/*
 * List item handler that opens the detail screen for the tapped moment. It maps list positions to
 * momentList with an offset of one and sends logged-out viewers to LoginActivity. It puts the same
 * three extra keys as OpenDetailClickListener, so the detail screen gets the same data from either
 * path.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class PhotoItemClickListener
	implements android.widget.AdapterView.OnItemClickListener {

	final MyPhotoListActivity activity;

	PhotoItemClickListener(MyPhotoListActivity myPhotoListActivity)
	{
		activity = myPhotoListActivity;
	}

	public void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		// Position 0 does nothing. Position n reads momentList entry n - 1, so a tap on position 3
		// opens entry 2.
		if(position > 0)
		{
			if(StoragePaths.UserSession.isLogin)
			{
				Intent intent = new Intent(activity.getBaseContext(), StarMomentDetailActivity.class);
				// Each of the three lookups reads momentList at position - 1. That index must be
				// below momentList.size() when the tap arrives.
				intent.putExtra("photo_id", activity.momentList.get(position - 1).getPhoto_id());
				intent.putExtra("photo_comment_name", activity.momentList.get(position - 1).getNickname());
				intent.putExtra("photo_comment_id", activity.momentList.get(position - 1).getUid());
				activity.startActivity(intent);
				activity.overridePendingTransition(com.pelnoro.starhome.R.anim.enter_righttoleft, com.pelnoro.starhome.R.anim.exit_righttoleft);
			} else
			{
				// A logged-out tap at position 1 or above opens login with the bottom push
				// animation.
				Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(com.pelnoro.starhome.R.anim.push_bottom_in, com.pelnoro.starhome.R.anim.push_bottom_out);
			}
		}
	}
}
