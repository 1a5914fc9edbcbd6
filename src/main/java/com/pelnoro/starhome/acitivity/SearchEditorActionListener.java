/*
 * Starts an award search from the keyboard's search action. Its rules on empty text match
 * SearchClickListener.
 */
package com.pelnoro.starhome.acitivity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.common.util.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ActivityDetailActivity activity;

    SearchEditorActionListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        boolean handled = false;
        // Both the layout's R.id.search action and the standard IME search action trigger a
        // search.
        if (actionId == R.id.search || actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchStr = activity.searchEdit.getText().toString();
            if (StringUtils.isNotEmpty(searchStr)) {
                activity.searchAward(searchStr);
            }
            // Returning true consumes the search action even when the text is empty and no search
            // runs. Any other action returns false and keeps its default handling.
            handled = true;
        }
        return handled;
    }
}
