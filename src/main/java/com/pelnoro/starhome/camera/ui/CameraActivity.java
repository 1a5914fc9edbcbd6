package com.pelnoro.starhome.camera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.UploadMomentActivity;
import com.pelnoro.starhome.camera.CameraBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相机: takes a photo with the device's camera app, or picks one from the gallery, and hands
 * the file to UploadMomentActivity.
 */
public class CameraActivity extends CameraBaseActivity implements View.OnClickListener {

	File photoFile = new File(StoragePaths.tempDirectory, "moment.jpeg");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		findViewById(R.id.cam_back).setOnClickListener(this);
		findViewById(R.id.cam_take).setOnClickListener(this);
		findViewById(R.id.cam_pick).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cam_take) {
			startActivityForResult(captureIntent(photoFile), 30);
		} else if (v.getId() == R.id.cam_pick) {
			startActivityForResult(pickIntent(), 50);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String path = resultCode == Activity.RESULT_OK ? savePhoto(this, data, photoFile) : null;
		if (path != null) {
			Intent intent = new Intent(this, UploadMomentActivity.class);
			intent.setData(Uri.fromFile(new File(path)));
			intent.putExtra("momentUploadImagePath", path);
			intent.putExtra("markJsonStr", "");
			startActivity(intent);
		}
	}

	/** The camera app writes the photo to file. */
	public static Intent captureIntent(File file) {
		file.getParentFile().mkdirs();
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
	}

	public static Intent pickIntent() {
		return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/jpeg");
	}

	/**
	 * Path of the photo a capture or pick returned: a picked image is copied to file, a captured
	 * one is already there. Null if the copy fails.
	 */
	public static String savePhoto(Context context, Intent data, File file) {
		if (data != null && data.getData() != null) {
			file.getParentFile().mkdirs();
			try {
				InputStream in = context.getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
			} catch (IOException e) {
				return null;
			}
		}
		return file.getPath();
	}
}
