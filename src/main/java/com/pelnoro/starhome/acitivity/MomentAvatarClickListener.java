/*
 * Opens the profile of a moment's author when the avatar is tapped, passing the uid under
 * action_starthome_id; a logged-out user is shown the login screen sliding up from the bottom.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentAvatarClickListener implements View.OnClickListener {
    final MainActivity.MomentAdapter adapter;
    final StarMomentModel model;

    MomentAvatarClickListener(MainActivity.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // needRefresh is cleared on both paths, while CommentAvatarClickListener, which opens the
        // same screen, leaves it as it is.
        adapter.activity.needRefresh = false;
        if (StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    OtherMemberDetailActivity.class);
            intent.putExtra("action_starthome_id", model.getUid());
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    LoginActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.push_bottom_in,
                    R.anim.push_bottom_out);
        }
    }
}
