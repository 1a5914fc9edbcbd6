/*
 * Shows a dialog anchored at the bottom and as wide as the screen, with take-photo, pick-photo and
 * cancel options. Each option gets its own listener holding this object and the dialog. The option
 * handlers can therefore dismiss the dialog and, through this listener's fragment field, reach the
 * person-center fragment.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;

class AvatarPickDialogListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    AvatarPickDialogListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared before the dialog opens, so picking or taking a photo does not mark the fragment
        // for reload.
        fragment.needRefresh = false;
        Dialog dialog = new Dialog(fragment.getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_userhead);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width comes from the application's screen width, so together with bottom gravity the
        // dialog spans the screen edge to edge.
        layoutParams.width = UILApplication.getInstance()
                .getScreenWidth();
        window.setAttributes(layoutParams);
        ((TextView) dialog.findViewById(R.id.tv_take_photo)).setOnClickListener(new TakePhotoClickListener(this, dialog));
        ((TextView) dialog.findViewById(R.id.tv_pick_photo)).setOnClickListener(new PickPhotoClickListener(this, dialog));
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new CancelDialogClickListener(this, dialog));
        dialog.show();
    }
}
