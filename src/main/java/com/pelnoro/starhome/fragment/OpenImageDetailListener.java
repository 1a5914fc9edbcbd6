/*
 * Opens the full-image screen for a moment. It passes the parcelled moment model in a bundle and,
 * when the photo can be loaded, the photo's pixel size; the screen change fades in and out.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.acitivity.MomentImageDetailActivity;
import com.pelnoro.starhome.model.StarMomentModel;

class OpenImageDetailListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final StarMomentModel model;

    OpenImageDetailListener(AuditionMomentListFragment.MomentAdapter momentAdapter, StarMomentModel starMomentModel) {
        fragmentRef = momentAdapter;
        model = starMomentModel;
    }

    @Override
    public void onClick(View v) {
        // Cleared before leaving, so the fragment holds false for this flag when the image screen
        // returns to it.
        fragmentRef.fragment.reloadOnResume = false;
        Intent intent = new Intent(fragmentRef.fragment.getActivity(), MomentImageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("moment_model", model);
        intent.putExtra("bundle", bundle);
        // loadImageSync blocks until the image is ready. The size extras are added only for a
        // non-null result, so the receiver must cope with their absence.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(model.getPhoto_pic());
        if (bitmap != null) { // null when the photo can't be had
            intent.putExtra("width", bitmap.getWidth());
            intent.putExtra("height", bitmap.getHeight());
        }
        fragmentRef.fragment.startActivity(intent);
        fragmentRef.fragment.getActivity().overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
}
