/*
 * When the search view is closed, the result list is hidden with INVISIBLE, which keeps its layout
 * space. Returning false lets the SearchView run its own default close handling.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.SearchView;

class AddFriendSearchCloseListener implements SearchView.OnCloseListener {
    final AddFriendActivity activity;

    AddFriendSearchCloseListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.resultList.setVisibility(View.INVISIBLE);
        return false;
    }
}
