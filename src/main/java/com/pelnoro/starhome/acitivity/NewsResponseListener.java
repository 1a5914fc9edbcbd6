/*
 * Success callback for the news request: the response must be a NewsIntroModel, which is handed to
 * the news screen's onNewsLoaded.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.NewsIntroModel;

class NewsResponseListener implements Response.Listener {
    final ShowNewsActivity activity;

    NewsResponseListener(ShowNewsActivity parent) {
        this.activity = parent;
    }
            @Override
            public void onResponse(Object response) {

                handleResponse((NewsIntroModel) response);

            }
    public void handleResponse(NewsIntroModel response) {
        try {
            // Any exception while applying the data shows "暂无数据" instead of propagating.
            activity.onNewsLoaded(response);
        } catch (Exception e) {
            e.printStackTrace();
            activity.showBottomToast("暂无数据");
        }
    }
}
