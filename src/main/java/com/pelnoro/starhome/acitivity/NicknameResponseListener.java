/*
 * Reads the server reply to a nickname change. On err_code 200 it stores the new nickname, returns
 * it to the caller and closes UserEditActivity; otherwise it closes the progress dialog and shows
 * a message.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

import com.android.volley.Response;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理返回结果
 *
 */
class NicknameResponseListener implements Response.Listener<JSONObject> {
    final NicknameSaveClickListener parentListener;
    /**
     * This is the nickname that was submitted. It is kept here because the reply does not echo it
     * back.
     */
    final String nickname;

    NicknameResponseListener(NicknameSaveClickListener parentListener, String nickname) {
        this.parentListener = parentListener;
        this.nickname = nickname;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        try {
            // getInt throws JSONException when err_code is missing or not a number, which sends
            // control to the catch and its failure toast.
            int errCode = response.getInt("err_code");
            if (errCode == 200) {
                parentListener.activity.showBottomToast("修改成功");

                // The nickname goes both into the app's stored strings and into the in-memory
                // session, so later screens read the new value from either place.
                UILApplication.getInstance().saveString(
                        "nickname", nickname);
                StoragePaths.UserSession.nickname = nickname;
                Intent intent = parentListener.activity.getIntent();
                // The new nickname goes back under the "type" extra of the activity's own intent,
                // which is then passed to setResult before finish.
                intent.putExtra("type", nickname);
                parentListener.activity.setResult(1, intent);
                parentListener.activity.finish();
            } else if (errCode == 5014) {
                parentListener.activity.dismissProgressDialog();
                parentListener.activity.showBottomToast("该昵称已被使用");
            } else {
                parentListener.activity.dismissProgressDialog();
                parentListener.activity.showBottomToast("修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply ends like a server-side failure: the dialog closes and the failure
            // toast appears.
            parentListener.activity.dismissProgressDialog();
            parentListener.activity.showBottomToast("修改失败");
        }
    }
}
