/*
 * Volley success callback for the detail screen's search by number. It closes the progress dialog
 * and asks the screen to show the result. If showing the result throws, the response is treated as
 * no match: the field is reset, the keyboard is hidden and a toast is shown, as in
 * ActivitySearchErrorListener.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Response;
import com.pelnoro.starhome.model.SearchActivityModel;

class ActivitySearchResponseListener implements Response.Listener<SearchActivityModel> {
    final ActivityDetailActivity activity;

    ActivitySearchResponseListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SearchActivityModel response) {
        handleSearchResult(response);
    }

    public void handleSearchResult(SearchActivityModel response) {
        // The dialog is closed before the result is rendered, so it does not stay up if rendering
        // fails.
        activity.dismissProgressDialog();

        try {
            activity.showSearchResult(response);
        } catch (Exception e) {
            e.printStackTrace();
            activity.dismissProgressDialog();
            activity.searchEdit.clearFocus();
            activity.searchEdit.setText("");
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            activity.showBottomToast("对不起，没搜到编号对应的结果");
        }
    }
}
