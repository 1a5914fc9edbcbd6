/*
 * Starts an award search from the search button using the text currently in the search box.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.pelnoro.starhome.common.util.StringUtils;

class SearchClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    SearchClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String searchStr = activity.searchEdit.getText().toString();
        // Blank text sends no search and shows nothing.
        if (StringUtils.isNotEmpty(searchStr)) {
            activity.searchAward(searchStr);
        }
    }
}
