/*
 * Praise button on a moment card. For a logged-in user it flashes an animated hint showing the
 * change, hides the hint after one second, then asks the fragment to toggle the praise; logged-out
 * users are sent to login.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class PraiseClickListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final StarMomentModel model;
    final AuditionMomentListFragment.MomentViewHolder viewHolder;
    final Animation animation;

    PraiseClickListener(AuditionMomentListFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel, AuditionMomentListFragment.MomentViewHolder momentViewHolder, Animation animation) {
        fragmentRef = momentAdapter;
        model = starMomentModel;
        viewHolder = momentViewHolder;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            // The hint is chosen from the state before praiseMoment runs: an already praised
            // moment (flag 1) shows -1, and any other value shows +1.
            if (model.getIs_praise() == 1) {
                viewHolder.praiseHint.setText("-1");
            } else {
                viewHolder.praiseHint.setText("+1");
            }
            viewHolder.praiseHint.setVisibility(View.VISIBLE);
            viewHolder.praiseHint.startAnimation(animation);
            // The Handler binds to the thread handling the click, so HidePraiseCountTask runs
            // there 1000 ms later; a second tap within that second posts another hide.
            new Handler().postDelayed(new HidePraiseCountTask(this), 1000);
            fragmentRef.fragment.praiseMoment(model, viewHolder.praiseButton);
        } else {
            Intent intent = new Intent(fragmentRef.fragment.getActivity(), LoginActivity.class);
            fragmentRef.fragment.startActivity(intent);
        }
    }
}
