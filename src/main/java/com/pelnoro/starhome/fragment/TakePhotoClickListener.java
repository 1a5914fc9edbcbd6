/*
 * Closes the picker dialog, then starts a camera capture for the owning fragment under request
 * code 30, which its onActivityResult treats as a background photo.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.camera.ui.CameraActivity;

import java.io.File;

/**
 * "拍照" in the background dialog: the camera app writes the photo to the cache file, and the
 * fragment gets it back under request code 30.
 */
class TakePhotoClickListener implements View.OnClickListener {
    final AvatarPickDialogListener listener;
    final Dialog dialog;

    TakePhotoClickListener(AvatarPickDialogListener avatarPickDialogListener, Dialog dialog) {
        this.listener = avatarPickDialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the camera starts, so the dialog is gone when the fragment comes back.
        dialog.dismiss();
        listener.fragment.startActivityForResult(
                CameraActivity.captureIntent(new File(PersonCenterFragment.iconCachePath, "faceImageBack.jpeg")), 30);
    }
}
