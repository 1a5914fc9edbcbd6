/*
 * Switches between the emoji panel and the soft keyboard on the upload screen, using faceVisible
 * as the current mode.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

/**
 * 打开或者关闭表情面板
 *
 */
class ToggleViewClickListener implements View.OnClickListener {
    final UploadMomentActivity activity;

    ToggleViewClickListener(UploadMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.faceVisible) {
            activity.faceVisible = false;
            // The panel is hidden before the keyboard is asked to appear, so the two are not on
            // screen together.
            activity.toolView.setVisibility(View.GONE);
            activity.showInputMethod();
        } else {
            // The keyboard is hidden before the panel is shown, for the same reason.
            activity.hideInputMethod(activity);
            activity.faceVisible = true;
            activity.toolView.setVisibility(View.VISIBLE);
        }
    }
}
