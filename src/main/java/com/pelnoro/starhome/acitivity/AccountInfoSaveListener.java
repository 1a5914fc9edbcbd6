/*
 * Handles the server reply to an account-info save as a Volley listener. It closes the progress
 * dialog first. On err_code "200" it shows a success toast, stores the returned picture URL in app
 * storage and the session, and deletes the cached face images and the file at path. Any other code
 * shows a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.common.util.FileUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class AccountInfoSaveListener implements Response.Listener<JSONObject> {
	final AccountInfoActivity activity;
	final String path;
	AccountInfoSaveListener(AccountInfoActivity activity, String path) {
		super();
		this.activity = activity;
		this.path = path;
	}
	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		activity.dismissProgressDialog();
		try {
			// A reply missing err_code or my_pic throws JSONException, which skips every remaining
			// step, including the file deletions.
			if (response.getString("err_code").equals("200")) {
				activity.showBottomToast("修改成功");
				
				String url = response.getString("my_pic");
				UILApplication.getInstance().saveString("userpic", url);
				UserSession.userPic = url;
				// Local image files are removed only on success; after a failed save they stay in
				// place.
				FileUtils.getInst().delete(new File(AccountInfoActivity.iconCacheDir, "faceImage.jpeg"));
				FileUtils.getInst().delete(new File(AccountInfoActivity.iconCacheDir, "tmp_faceImage.jpeg"));
				FileUtils.getInst().delete(new File(path));
				
			} else {
				activity.showBottomToast("修改失败");
			}
		} catch (JSONException e) {
			activity.dismissProgressDialog();
		}
    }
	
}
