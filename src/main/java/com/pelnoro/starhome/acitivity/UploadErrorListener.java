/*
 * Volley error callback for the moment upload. It puts the upload screen's input state back, then
 * reports the failure.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

/**
 * 处理上传接口错误
 *
 */
class UploadErrorListener implements Response.ErrorListener {
    final UploadMomentActivity activity;

    UploadErrorListener(UploadMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideInputMethod(activity);
        activity.faceVisible = false;
        // The emoji panel and keyboard are reset the same way as in UploadResponseListener, so
        // both upload outcomes leave the same input state.
        activity.toolView.setVisibility(View.GONE);
        // 处理错误
        activity.dismissProgressDialog();
        // The progress dialog is closed before the generic service-error toast appears.
        activity.showBottomToast(R.string.error_service);
    }
}
