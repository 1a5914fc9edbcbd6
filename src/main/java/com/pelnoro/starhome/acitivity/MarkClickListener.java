/*
 * Routes a tap on a moment's mark either to an activity detail screen or to a list filtered by the
 * mark's text, depending on the model's isActivity value; logged-out users get the login screen.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.MomentMarkModel;

class MarkClickListener implements View.OnClickListener {
    final MainActivity.MomentAdapter adapter;
    final MomentMarkModel model;

    MarkClickListener(MainActivity.MomentAdapter adapter, MomentMarkModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.needRefresh = false;
        if (StoragePaths.UserSession.isLogin) {
            // Only the value 1 leads to the activity detail; any other value, e.g. 0, falls
            // through to the filter list keyed by the mark text.
            if (model.getIsActivity() == 1) {
                Intent intent = new Intent(adapter.activity.getBaseContext(),
                        ActivityDetailActivity.class);
                intent.putExtra("activity_id", model.getAct_id());
                adapter.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.activity.getBaseContext(),
                        MarkFilterListActivity.class);
                intent.putExtra("mark_name", model.getText());
                adapter.activity.startActivity(intent);
                // Only the filter-list path slides in from the right; the activity detail opens
                // with the default transition.
                adapter.activity.overridePendingTransition(R.anim.enter_righttoleft,
                        R.anim.exit_righttoleft);
            }
        } else {
            Intent intent = new Intent(adapter.activity.getBaseContext(),
                    LoginActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.push_bottom_in,
                    R.anim.push_bottom_out);
        }
    }
}
