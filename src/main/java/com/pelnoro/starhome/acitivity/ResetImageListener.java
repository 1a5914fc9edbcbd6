/*
 * Returns the image detail screen to its start state. It undoes zoom and pan, shows every tag, and
 * rebuilds the share image.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.TextView;

class ResetImageListener implements View.OnClickListener {
    final MomentImageDetailActivity activity;

    ResetImageListener(MomentImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageView.resetMatrix();
        activity.marksVisible = true;
        activity.markButton.setText("隐藏标签");
        for (TextView markTextView : activity.markViews) {
            // Only INVISIBLE tags are shown; a tag set to GONE keeps that state.
            if (markTextView.getVisibility() == View.INVISIBLE) {
                markTextView.setVisibility(View.VISIBLE);
            }
        }
        // This is called last, so the share image is built from the reset matrix and the visible
        // tags.
        activity.composeShareImage();
    }
}
