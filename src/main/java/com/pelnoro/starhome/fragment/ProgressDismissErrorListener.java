/*
 * Volley error callback that only closes the person-center fragment's progress dialog, with no
 * toast, so a failed request leaves no spinner behind.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProgressDismissErrorListener implements Response.ErrorListener {
    final PersonCenterFragment fragment;

    ProgressDismissErrorListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.dismissProgressDialog();
    }
}
