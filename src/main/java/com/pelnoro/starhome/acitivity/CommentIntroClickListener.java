/*
 * Opens the moment detail screen from a comment line, passing the photo id and the commenter's
 * name and uid; a logged-out user gets the login screen instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.MomentCommentIntroModel;

class CommentIntroClickListener implements View.OnClickListener{
    final MainActivity.MomentAdapter adapter;
    final MomentCommentIntroModel model;

    CommentIntroClickListener(MainActivity.MomentAdapter adapter, MomentCommentIntroModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The activity's needRefresh flag is cleared before either branch, so it is false even
        // when the tap only leads to login.
        adapter.activity.needRefresh = false;
        if (StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(
                    adapter.activity.getBaseContext(),
                    StarMomentDetailActivity.class);
            intent.putExtra("photo_id", model.getPhoto_id());
            // Name and uid here are the commenter's, whereas StarMomentClickListener fills the
            // same keys from the moment's author.
            intent.putExtra("photo_comment_name", model.getNickname());//评论名字
            intent.putExtra("photo_comment_id",model.getUid());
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
