/*
 * Clears the app cache when its settings row is tapped, then shows "0K" and disables the row; any
 * exception closes the progress dialog and shows a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.pelnoro.starhome.common.util.DataCleanManager;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity parent) {
        this.activity = parent;
    }

    public void onClick(View view) {
        activity.showProgressDialog("清理缓存中...");
        // 清除缓存
        try {
            DataCleanManager.clearAllCache(activity.getApplicationContext());
            activity.cacheSize = "0K";
            activity.cacheSizeView.setText(activity.cacheSize);
            // Making the row unclickable stops repeated taps on a cache that was just emptied.
            activity.clearCacheLayout.setClickable(false);
            activity.dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            activity.dismissProgressDialog();
            activity.showBottomToast("清理失败");
        }
    }
}
