/*
 * Requests an SMS verification code for the given phone off the UI thread, then reports success or
 * failure with a toast once back on it.
 */
package com.pelnoro.starhome.acitivity;

import android.os.AsyncTask;

import com.pelnoro.starhome.R;

class SendCodeTask extends AsyncTask<Void,Void,Void> {

    final String phone;
    final RegistreVerificationActivity activity;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after the
     * background step has finished.
     */
    boolean success;
    SendCodeTask(RegistreVerificationActivity registreVerificationActivity,String phoneNo) {
        this.activity=registreVerificationActivity;
        this.phone=phoneNo;
    }
    @Override
    protected Void doInBackground(Void... params) {
        return sendVerificationCode(params);
    }
    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }
            /*
             * 发送验证码
             */

    protected Void sendVerificationCode(Void... voids) {
        try {
            // requestSMSCode blocks on the network, which is why it runs in doInBackground; any
            // AVException leaves success false and leads to the failure toast.
            com.avos.avoscloud.AVOSCloud.requestSMSCode(phone,
                    activity.getResources().getString(R.string.app_name),
                    "注册", 10);
            success = true;
        } catch (com.avos.avoscloud.AVException e) {
            e.printStackTrace();
            success = false;
        }

        return null;
    }

    protected void showResult(Void result) {
        super.onPostExecute(result);
        if (success) {
            activity.showBottomToast(R.string.sendSucceed);
        } else {
            activity.showBottomToast(R.string.sendFailed);
        }
    }
}
