package com.pelnoro.starhome.acitivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RegistreVerificationActivity activity;
    FinishClickListener(RegistreVerificationActivity registreverificationactivity) {
        this.activity=registreverificationactivity;
    }
            @Override
            public void onClick(View v) {
                // 结束
                activity.finish();
            }
}
