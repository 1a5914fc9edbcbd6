/*
 * Opens the full-screen image view for a moment. It passes the moment itself and, when the photo
 * can be loaded, its pixel size, then fades the new screen in.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenImageDetailListener implements View.OnClickListener {
    final MarkFilterListActivity.MomentListAdapter adapter;
    final StarMomentModel moment;

    OpenImageDetailListener(MarkFilterListActivity.MomentListAdapter adapter,
                            StarMomentModel moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.getBaseContext(),
                MomentImageDetailActivity.class);
        Bundle bundle = new Bundle();
        // The moment travels as a Parcelable inside a nested Bundle stored under the key "bundle",
        // so the receiver must read that bundle first.
        bundle.putParcelable("moment_model", moment);
        intent.putExtra("bundle", bundle);
        // loadImageSync blocks the calling thread, here the click handler's, until Universal Image
        // Loader returns the bitmap.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(moment.getPhoto_pic());
        if (bitmap != null) { // null when the photo can't be had
            // The size extras are added only when a bitmap is loaded, so the detail screen must
            // cope when they are missing.
            intent.putExtra("width", bitmap.getWidth());
            intent.putExtra("height", bitmap.getHeight());
        }
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
