/*
 * Back button of the mark filter list: it finishes that activity and plays a left-to-right exit.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.pelnoro.starhome.R;

class FilterBackClickListener implements View.OnClickListener{
    final MarkFilterListActivity activity;

    FilterBackClickListener(MarkFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // The transition is set right after finish() so it applies to this closing screen.
        activity.overridePendingTransition(R.anim.enter_lefttoright,
                R.anim.exit_lefttoright);
    }
}
