/*
 * Volley error callback for the detail screen's search by number. For any failure it closes the
 * progress dialog, empties and unfocuses the search field, hides the soft keyboard and shows a
 * bottom toast saying nothing matched the number. The catch path of ActivitySearchResponseListener
 * does the same steps, so a failed request and an unusable response leave the search box in the
 * same state.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class ActivitySearchErrorListener implements Response.ErrorListener {
    final ActivityDetailActivity activity;

    ActivitySearchErrorListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NetworkError) {

        } else if (error instanceof ClientError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NoConnectionError) {

        } else if (error instanceof TimeoutError) {

        }
        // Control reaches this cleanup whatever subclass the error has.
        activity.dismissProgressDialog();
        activity.searchEdit.clearFocus();
        activity.searchEdit.setText("");
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token names the window whose keyboard is closed.
        // HIDE_NOT_ALWAYS keeps the keyboard up if the user forced it open.
        imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        activity.showBottomToast("对不起，没搜到编号对应的结果");
    }
}
