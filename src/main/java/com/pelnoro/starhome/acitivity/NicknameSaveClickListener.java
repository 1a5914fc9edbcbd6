/*
 * Runs when the save button is pressed. It validates the typed nickname, opens a progress dialog,
 * and queues a form POST whose reply goes to NicknameResponseListener and whose failure goes to
 * NicknameErrorListener.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击保存按钮处理事件
 *
 */
class NicknameSaveClickListener implements View.OnClickListener {
    final UserEditActivity activity;

    NicknameSaveClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String nickname = activity.editText.getText().toString();
        // Empty input sends nothing and only asks for a nickname. Text made only of spaces still
        // passes this length check.
        if (nickname.length() > 0) {
            activity.showProgressDialog("修改中...");
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("nickname", nickname);
            // The session access token travels with the nickname, so the session must be set up
            // before this screen is used.
            jsonParams.put("access_token", StoragePaths.UserSession.accessToken);
            activity.postRequest = new JsonObjectPostRequest(
                    "http://203.0.113.10/app/Member/editNickname",
                    new NicknameResponseListener(this, nickname), new NicknameErrorListener(this), jsonParams);
            // In Volley's DefaultRetryPolicy these arguments mean a 5000 ms timeout, zero retries
            // and a backoff multiplier of 1.0. A slow reply therefore fails at once through
            // NicknameErrorListener.
            activity.postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000, 0, 1.0f));
            // The tag lets the queue cancel this request by tag.
            activity.postRequest.setTag("MY_TAG");
            activity.mVolleyQueue.add(activity.postRequest);
        } else {
            activity.showBottomToast("请输入新的昵称");
        }
    }
}
