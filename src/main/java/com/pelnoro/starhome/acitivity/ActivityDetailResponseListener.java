/*
 * Takes a parsed ActivityDetailModel from Volley and hands it to ActivityDetailActivity. The
 * activity binds the model, and then its pager adapter is told to redraw.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.ActivityDetailModel;

/**
 * 获取数据后处理
 *
 */
class ActivityDetailResponseListener implements Response.Listener<ActivityDetailModel> {
    final ActivityDetailActivity activity;

    ActivityDetailResponseListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActivityDetailModel model) {
        handleModel(model);
    }

    public void handleModel(ActivityDetailModel model) {
        try {
            // Binding comes before notifyDataSetChanged so the adapter redraws from the new data.
            // Any exception from either step is only printed, which leaves the screen as it was.
            activity.bindActivityDetail(model);
            activity.pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
