/*
 * Click listener that only dismisses the Dialog it was constructed with, keeping a reference to
 * its AvatarPickDialogListener host.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{

    final AvatarPickDialogListener host;
    final Dialog dialog;

    DialogDismissListener(AvatarPickDialogListener avatarPickDialogListener, Dialog dialog)
    {
        host = avatarPickDialogListener;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
