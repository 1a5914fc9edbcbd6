/*
 * Asks the user to confirm logging out, wiring the dialog's confirm button to
 * LogoutConfirmListener and its cancel button to LogoutCancelListener.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class LogoutClickListener2 implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener2(SettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.alert("提示", "确定退出", "确定", new LogoutConfirmListener(this), "取消", new LogoutCancelListener(this));
    }
}
