/*
 * Button handler for the alert shown after an upload that returned a join_id. It closes the dialog
 * and then the shared camera.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

import com.pelnoro.starhome.camera.CameraManager;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
    final UploadResponseListener responseListener;

    ShareDialogClickListener(UploadResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
        // The camera is released only after the dialog is gone. The button index "which" does not
        // affect the outcome.
        CameraManager.getInst().close();
    }
}
