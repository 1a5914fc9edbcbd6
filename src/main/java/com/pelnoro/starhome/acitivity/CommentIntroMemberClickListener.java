/*
 * Opens the profile of a comment's author from a moment list row. A logged-out user is sent to the
 * login screen instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.MomentCommentIntroModel;

class CommentIntroMemberClickListener implements View.OnClickListener {
    final MarkFilterListActivity.MomentListAdapter adapter;
    final MomentCommentIntroModel comment;

    CommentIntroMemberClickListener(MarkFilterListActivity.MomentListAdapter adapter, MomentCommentIntroModel comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The static login flag is read when the click happens, not when the row was bound, so a
        // login made in between takes effect.
        if (UserSession.isLogin) {
            Intent intent = new Intent(adapter.activity.getBaseContext(), OtherMemberDetailActivity.class);
            // The comment's uid is the member id the profile screen reads under this key.
            intent.putExtra("action_starthome_id", comment.getUid());
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity.getBaseContext(), LoginActivity.class);
            adapter.activity.startActivity(intent);
            // The bottom push animation is set only on the login path; the profile opens with the
            // default transition.
            adapter.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
