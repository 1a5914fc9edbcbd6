/*
 * Handles the praise button in a moment's detail header. Logged-out users are sent to login and
 * nothing else happens. Otherwise a floating -1 or +1 is shown and animated, HideLikeCountRunnable
 * hides it one second later, and the activity's praiseMoment is called with the model and the
 * praise button.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class PraiseClickListener4 implements View.OnClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;
	final StarMomentDetailActivity.MomentHeaderViewHolder itemHolder;
	final Animation animation;
	
	PraiseClickListener4(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model,
			StarMomentDetailActivity.MomentHeaderViewHolder itemHolder, Animation animation) {
		this.holder = holder;
		this.model = model;
		this.itemHolder = itemHolder;
		this.animation = animation;
	}
	
	@Override
	public void onClick(View v) {
		if(!StoragePaths.UserSession.isLogin){
			Intent intent = new Intent(holder.activity.getBaseContext(), LoginActivity.class);
			holder.activity.startActivity(intent);
			holder.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
			return;
		}
		
		// An is_praise of 1 shows -1 and any other value shows +1, so the label shows the change
		// this tap makes before praiseMoment is even called.
		if(model.getIs_praise()==1){
			itemHolder.praiseDeltaText.setText("-1");
		}else {
			itemHolder.praiseDeltaText.setText("+1");
		}
		itemHolder.praiseDeltaText.setVisibility(View.VISIBLE);
		itemHolder.praiseDeltaText.startAnimation(animation);
		
		// The new Handler is bound to the calling thread's looper, so the hide runs on that thread
		// after 1000 ms.
		new Handler().postDelayed(new HideLikeCountRunnable(this), 1000);
		
		holder.activity.praiseMoment(model, itemHolder.praiseButton);
	}
}
