/*
 * Turns the back key into a two-press exit: the first press shows a hint toast and arms a
 * two-second timer, and a second press before the timer fires finishes the activity. Callers route
 * onKeyDown here and return its result.
 */
package com.pelnoro.starhome.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back pressed twice within two seconds finishes the activity; the first press says so.
 */
public class DoubleClickExitHelper {

	private final Activity mActivity;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean isOnKeyBacking;
	private Toast mBackToast;

	private final Runnable onBackTimeRunnable = new Runnable() {
		@Override
		public void run() {
			isOnKeyBacking = false;
			if (mBackToast != null) {
				mBackToast.cancel();
			}
		}
	};

	public DoubleClickExitHelper(Activity activity) {
		mActivity = activity;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			// Returning false leaves other keys to the caller.
			return false;
		}
		if (isOnKeyBacking) {
			// Drops the pending reset so that it cannot fire after finish.
			mHandler.removeCallbacks(onBackTimeRunnable);
			if (mBackToast != null) {
				mBackToast.cancel();
			}
			isOnKeyBacking = false;
			mActivity.finish();
			return true;
		}
		isOnKeyBacking = true;
		if (mBackToast == null) {
			mBackToast = Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT);
		}
		mBackToast.show();
		// After 2000 ms the flag clears and the toast is cancelled, so a later press counts as a
		// first press again.
		mHandler.postDelayed(onBackTimeRunnable, 2000);
		return true;
	}
}
