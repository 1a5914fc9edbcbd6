/*
 * Starts the moment upload on tap. All checks and request building happen in
 * UploadMomentActivity.uploadMoment.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

/**
 * 监听上传事件
 *
 */
class UploadMomentSubmitClickListener implements View.OnClickListener {
    final UploadMomentActivity activity;

    UploadMomentSubmitClickListener(UploadMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadMoment();
    }
}
