/*
 * Shows and edits the logged-in member's account. onCreate wires each row to a listener that opens
 * an editor, dialog or picker. onResume refills nickname, sex and city from UserSession, which
 * those editors update. A new avatar returns through onActivityResult, is saved to a cache file,
 * uploaded with photoUpload and shown at once from the local file. Sex changes are posted by
 * changeSex. Both requests carry the session token and the tag MY_TAG.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;
import com.pelnoro.starhome.toolbox.MultiPartRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账号信息: avatar, nickname, sex, city and password of the logged-in member.
 */
public class AccountInfoActivity extends PersonalBaseActivity {

	/**
	 * Folder of the avatar cache file. TakePhotoClickListener builds the same faceImage.jpeg path
	 * from it, so the camera's output and the file read in onActivityResult are one file.
	 */
	static String iconCacheDir = StoragePaths.tempDirectory;

	/** Request code of the city chooser. */
	int retryCount = 0;
	/** The picker returns document URIs from API 19 on; they get their own request code. */
	boolean isChecked = Build.VERSION.SDK_INT >= 19;

	ImageView avatarView;
	TextView nicknameView;
	TextView sexView;
	TextView cityView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info);
		avatarView = (ImageView) findViewById(R.id.ai_avatar);
		nicknameView = (TextView) findViewById(R.id.ai_nickname);
		sexView = (TextView) findViewById(R.id.ai_sex);
		cityView = (TextView) findViewById(R.id.ai_city);
		findViewById(R.id.ai_back).setOnClickListener(new BaseFinishClickListener(this));
		findViewById(R.id.ai_avatar_row).setOnClickListener(new AvatarPickDialogListener(this));
		findViewById(R.id.ai_nickname_row).setOnClickListener(new AccountEditClickListener(this));
		findViewById(R.id.ai_sex_row).setOnClickListener(new SexChangeClickListener(this));
		findViewById(R.id.ai_city_row).setOnClickListener(new ChooseCityClickListener(this));
		findViewById(R.id.ai_password_row).setOnClickListener(new AccountInfoPasswordClickListener(this));
		// The avatar is loaded from the session's picture URL only here; a newly chosen photo
		// replaces it in onActivityResult, not in onResume.
		ImageLoader.getInstance().displayImage(UserSession.userPic, avatarView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The edit screens store their changes in the session.
		nicknameView.setText(UserSession.nickname);
		sexView.setText(UserSession.sex);
		cityView.setText(UserSession.hometown);
	}


	/**
	 * Both picker request codes reach the same branch of onActivityResult, so 50 and 40 differ
	 * only in which of these two methods is called.
	 */
	void onConfirmChecked() {
		startActivityForResult(CameraActivity.pickIntent(), 50);
	}

	void onConfirmUnchecked() {
		startActivityForResult(CameraActivity.pickIntent(), 40);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 30: taken photo, 40/50: picked photo
		if (resultCode == Activity.RESULT_OK && requestCode >= 30) {
			// For a pick the chosen image is copied into faceImage.jpeg. For a capture (code 30)
			// the camera app already wrote there, so savePhoto just returns the path.
			String path = CameraActivity.savePhoto(this, data, new File(iconCacheDir, "faceImage.jpeg"));
			showProgressDialog(getString(R.string.change_loading));
			mVolleyQueue.add(photoUpload("editAvatar", path, new AccountInfoSaveListener(this, path),
					new AccountInfoErrorListener2(this)));
			// The preview switches to the local file right away, before the upload answers.
			ImageLoader.getInstance().displayImage("file://" + path, avatarView);
		}
	}

	/** Uploads the photo at path to a member service (editAvatar, editBackground). */
	public static MultiPartRequest photoUpload(String service, String path, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// The service name picks the endpoint under the Member path, e.g. editAvatar or
		// editBackground. The session token goes as a text part and the image as the part named
		// file.
		MultiPartRequest request = new MultiPartRequest("http://203.0.113.10/app/Member/" + service, listener, errorListener);
		request.getMultiPartEntity().addStringPart("access_token", UserSession.accessToken);
		request.getMultiPartEntity().addFilePart("file", new File(path));
		request.setTag("MY_TAG");
		return request;
	}

	/** sex: "1" male, "0" female */
	void changeSex(String sex) {
		showProgressDialog(getString(R.string.change_loading));
		Map<String, String> params = new HashMap<String, String>();
		params.put("sex", sex);
		params.put("access_token", UserSession.accessToken);
		// ChangeSexResponseListener also receives sex, so it has the chosen value when the server
		// answers.
		JsonObjectPostRequest request = new JsonObjectPostRequest("http://203.0.113.10/app/Member/editSex",
				new ChangeSexResponseListener(this, sex), new AccountInfoErrorListener(this), params);
		request.setTag("MY_TAG");
		mVolleyQueue.add(request);
	}
}
