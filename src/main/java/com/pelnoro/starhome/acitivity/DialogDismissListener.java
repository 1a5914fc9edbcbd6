package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{

    final AvatarPickDialogListener host;
    final Dialog dialog;

    DialogDismissListener(AvatarPickDialogListener avatarpickdialoglistener, Dialog dialog1)
    {
        host = avatarpickdialoglistener;
        dialog = dialog1;
    }

    /**
     * Only closes the dialog. No choice is passed back to the host.
     */
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
