package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

/**
 * Volley error callback for the nickname save request. It reaches UserEditActivity through the
 * NicknameSaveClickListener that created it.
 */
class NicknameErrorListener implements Response.ErrorListener {
    final NicknameSaveClickListener parentListener;

    NicknameErrorListener(NicknameSaveClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 处理错误
        parentListener.activity.dismissProgressDialog();
        // Closes the dialog shown by the save click, then shows the generic service-error toast.
        parentListener.activity.showBottomToast(R.string.error_service);
    }
}
