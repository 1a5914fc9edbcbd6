/*
 * Click handler on the registration verification screen that simply finishes that activity,
 * returning to whatever screen started it.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RegistreVerificationActivity activity;
    FinishClickListener(RegistreVerificationActivity registreVerificationActivity) {
        this.activity=registreVerificationActivity;
    }
            @Override
            public void onClick(View v) {
                // 结束
                activity.finish();
            }
}
