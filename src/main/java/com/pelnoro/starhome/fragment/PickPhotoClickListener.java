/*
 * Closes the avatar dialog and opens the system picker for a JPEG image. The result comes back to
 * the person-center fragment under one of two request codes.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;

class PickPhotoClickListener implements View.OnClickListener {
    final AvatarPickDialogListener listener;
    final Dialog dialog;

    PickPhotoClickListener(AvatarPickDialogListener avatarPickDialogListener, Dialog dialog) {
        this.listener = avatarPickDialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            dialog.dismiss();
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/jpeg");
            // KitKat and later return document URIs, handled under a separate request code
            if (Build.VERSION.SDK_INT >= 19) {
                // Request code 50 is used on API 19 and up and 40 below it. The fragment's result
                // handling must recognise both.
                listener.fragment.startActivityForResult(intent, 50);
            } else {
                listener.fragment.startActivityForResult(intent, 40);
            }
        } catch (ActivityNotFoundException activityNotFoundException) {
            listener.fragment.showBottomToast("\u672A\u80FD\u627E\u5230\u7167\u7247");
        }
    }
}
