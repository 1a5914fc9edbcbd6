/*
 * Wraps a DialogHelper built for one Activity and passes each alert, toast and progress-dialog
 * call straight on to it, so callers such as BaseFragment share one dialog owner per activity.
 * finish only dismisses the progress dialog and does not finish the activity.
 */
package com.pelnoro.starhome.base;

import android.app.Activity;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;

import com.pelnoro.starhome.util.DialogHelper;

public class ActivityHelper {

    static final String TAG = ActivityHelper.class.getSimpleName();

    private DialogHelper mDialogHelper;

    private Activity mActivity;

    /**
     * Builds the DialogHelper from this activity; both are kept for the helper's whole lifetime.
     */
    public ActivityHelper(Activity activity) {
        mActivity = activity;
        mDialogHelper = new DialogHelper(mActivity);
    }

    public void finish() {
        mDialogHelper.dismissProgressDialog();
    }

    public void alert(String title, String message, String positive, OnClickListener onPositiveClickListener, String negative,
            OnClickListener onNegativeClickListener) {
        mDialogHelper.alert(title, message, positive, onPositiveClickListener, negative, onNegativeClickListener);
    }

    public void alert(String title, String message, String positive, OnClickListener onPositiveClickListener, String negative,
            OnClickListener onNegativeClickListener, Boolean cancelTouchOutSide) {
        mDialogHelper.alert(title, message, positive, onPositiveClickListener, negative, onNegativeClickListener, cancelTouchOutSide);
    }

    public void toast(String message, int duration) {
        mDialogHelper.toast(message, duration);
    }

    public void showProgressDialog(String message) {
        mDialogHelper.showProgressDialog(message);
    }

    /**
     * Always passes true as DialogHelper's fourth argument, so callers of this overload cannot
     * choose that value.
     */
    public void showProgressDialog(String message, boolean canceable, OnCancelListener onCancelListener) {
        mDialogHelper.showProgressDialog(message, canceable, onCancelListener, true);
    }

    public void dismissProgressDialog() {
        mDialogHelper.dismissProgressDialog();
    }
    
}
