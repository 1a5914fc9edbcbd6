/*
 * Handles the JSON reply to a background-image upload from the person-center fragment. The
 * progress dialog closes first. An err_code of 200 stores the returned bk_pic URL in app
 * preferences and in the session, shows it on the fragment's background view, and deletes the
 * cached crop and the uploaded file. Any other code shows a toast.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.common.util.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class BackgroundUploadResponseListener implements Response.Listener<JSONObject> {
    final PersonCenterFragment fragment;
    /**
     * Path of the local file that was uploaded; it is deleted once the server replies with 200.
     */
    final String filePath;

    BackgroundUploadResponseListener(PersonCenterFragment personCenterFragment, String s) {
        this.fragment = personCenterFragment;
        filePath = s;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.dismissProgressDialog();
        int i;
        String s;
        try {
            i = response.getInt("err_code");
            if (i == 200) {
                fragment.showBottomToast("\u4FEE\u6539\u6210\u529F");
                s = response.getString("bk_pic");
                UILApplication.getInstance().saveString("backgroundpic", s);
                com.pelnoro.starhome.StoragePaths.UserSession.backgroundPic = s;
                ImageLoader.getInstance()
                        .displayImage(com.pelnoro.starhome.StoragePaths.UserSession.backgroundPic, fragment.memberBackground, fragment.meBackgroundOptions);
                FileUtils.getInst()
                        .delete(new File(PersonCenterFragment.iconCachePath, "faceImageBack.jpeg"));
                FileUtils.getInst()
                        .delete(new File(filePath));
                return;
            }
            fragment.showBottomToast("\u4FEE\u6539\u5931\u8D25");
        } catch (JSONException e) {
            fragment.dismissProgressDialog();
            return;
        }
        return;
    }
}
