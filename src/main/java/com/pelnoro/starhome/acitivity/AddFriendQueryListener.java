/*
 * Runs a member search both on submit and on every text change, so the results follow what is
 * typed.
 */
package com.pelnoro.starhome.acitivity;

import android.widget.SearchView;

class AddFriendQueryListener implements SearchView.OnQueryTextListener {
    final AddFriendActivity activity;

    AddFriendQueryListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.searchMembers(query);
        // Returning false lets the SearchView also carry out its own default handling of the
        // event.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.searchMembers(newText);
        return false;
    }
}
