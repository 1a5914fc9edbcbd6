/*
 * Wraps one activity to show alerts and toasts, and keeps one ProgressDialog that is made on first
 * use and reused by every later show call.
 */
package com.pelnoro.starhome.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.widget.Toast;

/**
 * Alerts, toasts and the one progress dialog of an activity.
 */
public class DialogHelper {

	private final Activity mActivity;
	private ProgressDialog mProgressDialog;

	public DialogHelper(Activity activity) {
		mActivity = activity;
	}

	public void alert(String title, String message, String positive, OnClickListener onPositiveClickListener,
			String negative, OnClickListener onNegativeClickListener) {
		// This form never closes the alert on an outside touch.
		alert(title, message, positive, onPositiveClickListener, negative, onNegativeClickListener, false);
	}

	public void alert(String title, String message, String positive, OnClickListener onPositiveClickListener,
			String negative, OnClickListener onNegativeClickListener, Boolean cancelTouchOutSide) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle(title).setMessage(message);
		// A null label leaves that button out, so passing both as null gives an alert with no
		// buttons.
		if (positive != null) {
			builder.setPositiveButton(positive, onPositiveClickListener);
		}
		if (negative != null) {
			builder.setNegativeButton(negative, onNegativeClickListener);
		}
		AlertDialog dialog = builder.create();
		// A null Boolean counts as false.
		dialog.setCanceledOnTouchOutside(cancelTouchOutSide != null && cancelTouchOutSide);
		dialog.show();
	}

	public void toast(String message, int duration) {
		Toast.makeText(mActivity, message, duration).show();
	}

	public void showProgressDialog(String message) {
		// The defaults are cancellable, no cancel listener and an indeterminate spinner.
		showProgressDialog(message, true, null, true);
	}

	public void showProgressDialog(String message, boolean cancelable, OnCancelListener onCancelListener,
			boolean indeterminate) {
		// A second call while the dialog is shown only updates the message and flags of the dialog
		// already on screen.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mActivity);
		}
		mProgressDialog.setMessage(message);
		mProgressDialog.setIndeterminate(indeterminate);
		mProgressDialog.setCancelable(cancelable);
		mProgressDialog.setOnCancelListener(onCancelListener);
		// Skipped while the activity is finishing, so no window is attached to a closing activity;
		// the settings above still apply.
		if (!mActivity.isFinishing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		// Does nothing if no dialog was made or if it is already hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
