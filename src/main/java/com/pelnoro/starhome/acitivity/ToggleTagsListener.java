/*
 * Shows or hides the tags on the image detail screen and keeps the button text in line with the
 * visibility flag.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.TextView;

class ToggleTagsListener implements View.OnClickListener {
    final MomentImageDetailActivity activity;

    ToggleTagsListener(MomentImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, and the button text is then set from its new value.
        activity.marksVisible = !activity.marksVisible;
        if (activity.marksVisible) {
            activity.markButton.setText("隐藏标签");
        } else {
            activity.markButton.setText("显示标签");
        }

        for (TextView markTextView : activity.markViews) {
            // Each tag flips from its own current state rather than being set from the flag, so
            // tags stay in line with the flag only if they started in line. ResetImageListener
            // brings them back into line.
            if (markTextView.getVisibility() == View.VISIBLE) {
                markTextView.setVisibility(View.INVISIBLE);
            } else {
                markTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
