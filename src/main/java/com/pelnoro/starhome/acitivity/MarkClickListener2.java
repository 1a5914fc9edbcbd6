/*
 * Handles a tag tap inside a moment list row. It uses the same three-way choice as the image
 * detail screen's tag handler, but reaches the activity through the list adapter. Activity tags
 * open the activity detail page, other tags open a filtered moment list, and a logged-out user
 * goes to login.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.MomentMarkModel;

class MarkClickListener2 implements View.OnClickListener {

    final MarkFilterListActivity.MomentListAdapter adapter;
    final MomentMarkModel mark;

    MarkClickListener2(MarkFilterListActivity.MomentListAdapter adapter, MomentMarkModel mark) {
        this.adapter = adapter;
        this.mark = mark;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.isLogin) {
            // Only the value 1 marks an activity; every other value is treated as a plain tag.
            if (mark.getIsActivity() == 1) {
                Intent intent = new Intent(adapter.activity.getBaseContext(),
                        ActivityDetailActivity.class);
                intent.putExtra("activity_id", mark.getAct_id());
                adapter.activity.startActivity(intent);
            } else {
                // This starts a new MarkFilterListActivity on top of the current one, so each tag
                // tapped in a filtered list stacks another filtered list.
                Intent intent = new Intent(adapter.activity.getBaseContext(),
                        MarkFilterListActivity.class);
                intent.putExtra("mark_name", mark.getText());
                adapter.activity.startActivity(intent);
                adapter.activity.overridePendingTransition(
                        R.anim.enter_righttoleft, R.anim.exit_righttoleft);
            }
        } else {
            // The login screen slides up from the bottom, unlike the sideways slide used for the
            // tag list.
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    LoginActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
