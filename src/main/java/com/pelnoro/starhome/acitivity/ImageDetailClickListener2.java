/*
 * Opens UploadImageDetailActivity to preview the photo being uploaded together with its marks.
 * Both the image path and the marks JSON are read from UploadMomentActivity when the click
 * happens.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

/**
 * 查看Mark图片详情
 *
 */
class ImageDetailClickListener2 implements View.OnClickListener {
    final UploadMomentActivity activity;

    ImageDetailClickListener2(UploadMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(),
                UploadImageDetailActivity.class);
        intent.putExtra("momentUploadImagePath", activity.imagePath);
        intent.putExtra("markJsonStr", activity.markJson);
        activity.startActivity(intent);
        // Android applies overridePendingTransition to the transition just started, so it must
        // come straight after startActivity to fade between the screens.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
