/*
 * Opens the detail and comments screen for a moment. The author's nickname and uid are sent along
 * with the photo id, and a logged-out user is sent to login instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenStarMomentDetailListener implements View.OnClickListener {
    final MarkFilterListActivity.MomentListAdapter adapter;
    final StarMomentModel moment;

    OpenStarMomentDetailListener(MarkFilterListActivity.MomentListAdapter adapter, StarMomentModel moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.isLogin) {
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    StarMomentDetailActivity.class);
            // These are the same three extras MessageItemClickListener sends, so the detail screen
            // receives identical input from either place.
            intent.putExtra("photo_id", moment.getPhoto_id());
            intent.putExtra("photo_comment_name",
                    moment.getNickname());
            intent.putExtra("photo_comment_id", moment.getUid());
            adapter.activity.startActivity(intent);
        } else {
            // A logged-out user never reaches the detail screen; login opens with the bottom push
            // animation.
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    LoginActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(
                    R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
