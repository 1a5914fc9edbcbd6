/*
 * Handles a tap on a tag drawn over the image detail screen. A tag flagged as an activity opens
 * that activity's detail page; any other tag opens a list of moments filtered by the tag's text.
 * Logged-out users are sent to login first, and neither target opens for them.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.MomentMarkModel;

class ImageMarkClickListener implements View.OnClickListener {
    final MomentImageDetailActivity activity;
    final MomentMarkModel mark;

    ImageMarkClickListener(MomentImageDetailActivity activity, MomentMarkModel mark) {
        this.activity = activity;
        this.mark = mark;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.isLogin) {
            // Only the exact value 1 counts as an activity. Any other value takes the tag-filter
            // path.
            if (mark.getIsActivity() == 1) {
                Intent intent = new Intent(activity.getBaseContext(),
                        ActivityDetailActivity.class);
                // act_id is passed only on this path, so the activity detail screen does not
                // receive the tag text.
                intent.putExtra("activity_id", mark.getAct_id());
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.getBaseContext(),
                        MarkFilterListActivity.class);
                // The tag's visible text is itself the filter key that MarkFilterListActivity
                // receives.
                intent.putExtra("mark_name", mark.getText());
                activity.startActivity(intent);
                // The right-to-left slide is used only for the filter list; the activity detail
                // page opens with the default transition.
                activity.overridePendingTransition(
                        R.anim.enter_righttoleft, R.anim.exit_righttoleft);
            }
        } else {
            Intent intent = new Intent(activity.getBaseContext(),
                    LoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
