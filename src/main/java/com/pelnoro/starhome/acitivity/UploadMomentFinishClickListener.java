/*
 * Closes UploadMomentActivity when the finish control is tapped. No upload or save is triggered.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

/**
 * 监听点击完成事件
 *
 */
class UploadMomentFinishClickListener implements View.OnClickListener {
    final UploadMomentActivity activity;

    UploadMomentFinishClickListener(UploadMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
