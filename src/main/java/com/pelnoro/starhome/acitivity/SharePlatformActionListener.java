/*
 * Drives ShareSDK sharing to several platforms one at a time. Each callback passes the next index
 * back to UploadMomentActivity.shareTo.
 */
package com.pelnoro.starhome.acitivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class SharePlatformActionListener implements PlatformActionListener {
    final UploadMomentActivity activity;
    final int startCount;
    final Platform.ShareParams shareParams;
    /**
     * This starts equal to startCount and grows by one on each callback. Example: built with 0, a
     * completed share calls shareTo(1, shareParams).
     */
    int completedCount;

    SharePlatformActionListener(UploadMomentActivity activity, int startCount, Platform.ShareParams shareParams) {
        this.activity = activity;
        this.startCount = startCount;
        this.shareParams = shareParams;
        this.completedCount = startCount;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        completedCount++;
        activity.shareTo(completedCount, shareParams);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors move to the next platform just as a success does, so one failed platform does not
        // halt the chain.
        completedCount++;
        activity.shareTo(completedCount, shareParams);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancelling also moves on, so every outcome advances the index by exactly one.
        completedCount++;
        activity.shareTo(completedCount, shareParams);
    }
}
