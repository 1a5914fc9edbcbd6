/*
 * Routes taps on a moment's mark. Logged-out users go to login. Logged-in users go either to the
 * linked activity's detail page or to a list filtered by the mark text, depending on the mark's
 * flag.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.MomentMarkModel;

class MarkClickListener4 implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final MomentMarkModel model;

	MarkClickListener4(StarMomentDetailActivity.CommentListAdapter holder, MomentMarkModel model) {
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		if(StoragePaths.UserSession.isLogin){
			// Only an isActivity value of exactly 1 opens ActivityDetailActivity with the act_id;
			// any other value, such as 0, falls through to the mark filter list keyed by the
			// mark's text.
			if(model.getIsActivity()==1){
				Intent intent = new Intent(holder.activity.getBaseContext(), ActivityDetailActivity.class);
				intent.putExtra("activity_id", model.getAct_id());
				holder.activity.startActivity(intent);
			}else {
				Intent intent = new Intent(holder.activity.getBaseContext(), MarkFilterListActivity.class);
				intent.putExtra("mark_name", model.getText());
				holder.activity.startActivity(intent);
				holder.activity.overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
			}
		}else {
			Intent intent = new Intent(holder.activity.getBaseContext(), LoginActivity.class);
			holder.activity.startActivity(intent);
			holder.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
		}
	}
}
