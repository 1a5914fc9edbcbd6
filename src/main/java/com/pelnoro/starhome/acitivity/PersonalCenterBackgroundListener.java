/*
 * Handles the server's reply to a background-picture upload. On err_code 200 it stores the
 * returned bk_pic value through UILApplication.saveString under "backgroundpic" and in
 * UserSession. It then loads that picture into the member background view and deletes two local
 * files: faceImageBack.jpeg in the icon cache and the file at filePath. The progress dialog is
 * dismissed before the reply is parsed.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.common.util.FileUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalCenterBackgroundListener implements Response.Listener<JSONObject> {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * The file path 
	 */
	final String filePath;
	
	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterBackgroundListener
	 * @param activity The activity
	 * @param filePath The file Path
	 */
	PersonalCenterBackgroundListener(final PersonalCenterActivity activity,
	    final String filePath) {
		this.activity = activity;
		// filePath is the local file the upload was made from; it is deleted only after a
		// successful reply.
		this.filePath = filePath;
	}

	@Override
	public void onResponse(final JSONObject response) {
		// Handle response
		handleBackgroundResponse(response);
	}

	public void handleBackgroundResponse(final JSONObject response) {

		// Dismissed before parsing, so a malformed reply still removes the dialog.
		activity.dismissProgressDialog();
		try {
			// A missing or non-numeric err_code throws JSONException, which is caught below
			// without showing a toast.
			final int errCode = response.getInt("err_code");
			if (errCode == 200) {
				final String msg = "修改成功";
				activity.showBottomToast(msg);
				final String backgroundPic = response.getString("bk_pic");

				UILApplication.getInstance().saveString("backgroundpic", backgroundPic);

				UserSession.backgroundPic = backgroundPic;

				// Displays the session field just assigned, using the activity's
				// momentImageOptions.
				ImageLoader.getInstance().displayImage(UserSession.backgroundPic,
				    activity.memberBackgroundView, activity.momentImageOptions);
	
				// Runs only on success; on a non-200 code or a parse failure both files are left
				// in place.
				FileUtils.getInst().delete(new File(PersonalCenterActivity.iconCacheDir, "faceImageBack.jpeg"));
				FileUtils.getInst().delete(new File(filePath));
			} else {
				activity.showBottomToast("修改失败");
			}
		} catch (final JSONException ex) {
			activity.dismissProgressDialog();
		}
	}
}
