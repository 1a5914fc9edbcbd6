/*
 * Opens the full image viewer for a moment with a fade, with no login check.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnoro.starhome.model.StarMomentModel;

class MomentImageClickListener implements View.OnClickListener{
    final MainActivity.MomentAdapter adapter;
    final StarMomentModel model;

    MomentImageClickListener(MainActivity.MomentAdapter adapter, StarMomentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.needRefresh = false;
        Intent intent = new Intent(adapter.activity.getBaseContext(), MomentImageDetailActivity.class);
        // The model is parceled into a nested Bundle stored under "bundle", so the viewer has to
        // unwrap that extra before reading moment_model.
        Bundle bundle = new Bundle();
        bundle.putParcelable("moment_model", model);
        intent.putExtra("bundle", bundle);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
