/*
 * Praise button handler for a moment list row. For a logged-in user, it briefly shows a +1 or -1
 * label over the row, then lets the activity's praisePhoto send the change. A logged-out user goes
 * to login instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.StarMomentModel;

class PraiseClickListener2 implements View.OnClickListener {

    final MarkFilterListActivity.MomentListAdapter adapter;
    final StarMomentModel moment;
    final MarkFilterListActivity.MomentViewHolder holder;
    final Animation animation;

    PraiseClickListener2(MarkFilterListActivity.MomentListAdapter adapter, StarMomentModel moment,
                         MarkFilterListActivity.MomentViewHolder holder, Animation animation) {
        this.adapter = adapter;
        this.moment = moment;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.isLogin) {
            // An is_praise of 1 means the moment is already praised, so this tap removes the
            // praise and shows "-1". Any other value shows "+1".
            if (moment.getIs_praise() == 1) {
                holder.praiseDelta.setText("-1");
            } else {
                holder.praiseDelta.setText("+1");
            }
            holder.praiseDelta.setVisibility(View.VISIBLE);
            holder.praiseDelta.startAnimation(animation);
            // new Handler() binds to the current thread's looper. After 1000 ms,
            // HidePraiseCountRunnable hides the label through this listener's holder.
            new Handler().postDelayed(new HidePraiseCountRunnable(this), 1000);
            // The label is set from the value before praisePhoto runs, which is why it is chosen
            // first.
            adapter.activity.praisePhoto(moment, holder.praiseButton);
        } else {
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    LoginActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(
                    R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
