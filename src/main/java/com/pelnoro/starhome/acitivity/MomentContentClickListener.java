/*
 * Handles a tap on a moment's content in the list. A logged-in user is taken to
 * StarMomentDetailActivity with the photo id, author nickname and author uid as extras; otherwise
 * LoginActivity opens instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentContentClickListener implements View.OnClickListener {

    final MarkFilterListActivity.MomentListAdapter adapterHolder;

    final StarMomentModel model;

    MomentContentClickListener(MarkFilterListActivity.MomentListAdapter adapterHolder, StarMomentModel model) {
        this.adapterHolder = adapterHolder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (StoragePaths.UserSession.isLogin) {
            Intent detailIntent = new Intent(
                    adapterHolder.activity.getBaseContext(), StarMomentDetailActivity.class);
            // These three extra keys are the same ones MomentItemClickListener sends, so both
            // paths open the detail screen the same way.
            detailIntent.putExtra("photo_id", model.getPhoto_id());
            detailIntent.putExtra("photo_comment_name",
                    model.getNickname());
            detailIntent.putExtra("photo_comment_id",
                    model.getUid());
            adapterHolder.activity.startActivity(detailIntent);
            // The detail screen enters right to left, while the login screen slides up from the
            // bottom.
            adapterHolder.activity.overridePendingTransition(
                    R.anim.enter_righttoleft,
                    R.anim.exit_righttoleft);
        } else {
            Intent loginIntent = new Intent(
                    adapterHolder.activity.getBaseContext(), LoginActivity.class);
            adapterHolder.activity.startActivity(loginIntent);
            adapterHolder.activity.overridePendingTransition(
                    R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

}
