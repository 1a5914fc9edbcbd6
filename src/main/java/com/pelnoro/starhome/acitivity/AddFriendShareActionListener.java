/*
 * Reports the result of a ShareSDK share as a bottom toast on the add-friend screen. Success,
 * failure and cancel each get one fixed message; the platform, action and result are otherwise
 * ignored.
 */
package com.pelnoro.starhome.acitivity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Tells the outcome of an invitation shared from the add-friend screen.
 */
class AddFriendShareActionListener implements PlatformActionListener {
	final AddFriendActivity activity;

	AddFriendShareActionListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		activity.showBottomToast("分享成功");
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// The throwable is neither shown nor logged; the member sees only the failure toast.
		activity.showBottomToast("分享失败");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		activity.showBottomToast("分享已取消");
	}
}
