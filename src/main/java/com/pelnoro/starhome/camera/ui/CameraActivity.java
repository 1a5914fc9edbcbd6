/*
 * Drives the moment-photo step. The take and pick buttons start the camera or the gallery for a
 * result. onActivityResult saves the returned image into photoFile through savePhoto and swaps the
 * choose panel for the tag panel. Each tap on the square photo then adds a text tag view and a
 * JSON mark. The next button sends the path and the marks as a string to the upload screen. The
 * static captureIntent, pickIntent and savePhoto are shared with the account and person-center
 * screens, which pass their own cache files.
 */
package com.pelnoro.starhome.camera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.acitivity.UploadMomentActivity;
import com.pelnoro.starhome.camera.CameraBaseActivity;
import com.pelnoro.starhome.common.util.ImageUtils;
import com.pelnoro.starhome.common.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相机: takes a photo with the device's camera app, or picks one from the gallery, then shows it:
 * a tap on the photo places the typed word there as a tag. 下一步 hands the file and its tags
 * (markJsonStr, as UploadImageDetailActivity reads them) to UploadMomentActivity.
 */
public class CameraActivity extends CameraBaseActivity implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Capture and pick both end in this one file: the camera writes it directly, and a picked
	 * image is copied into it.
	 */
	File photoFile = new File(StoragePaths.tempDirectory, "moment.jpeg");
	/**
	 * Set only once a photo has arrived; the next button reads it.
	 */
	String photoPath;
	/**
	 * One JSON object per placed tag, in tap order.
	 */
	JsonArray marks = new JsonArray();
	RelativeLayout tagPhoto;
	EditText tagText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		findViewById(R.id.cam_back).setOnClickListener(this);
		findViewById(R.id.cam_take).setOnClickListener(this);
		findViewById(R.id.cam_pick).setOnClickListener(this);
		findViewById(R.id.cam_next).setOnClickListener(this);
		tagText = (EditText) findViewById(R.id.cam_tag_text);
		tagPhoto = (RelativeLayout) findViewById(R.id.cam_tag_photo);
		tagPhoto.setOnTouchListener(this);
		// a square as wide as the screen, as the preview places the tags
		ViewGroup.LayoutParams square = tagPhoto.getLayoutParams();
		// Changes the existing params in place during onCreate, before the first layout. E.g. on a
		// 1080-pixel-wide screen the tag area becomes 1080 by 1080.
		square.width = square.height = UILApplication.getInstance().getScreenWidth();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cam_take) {
			startActivityForResult(captureIntent(photoFile), 30);
		} else if (v.getId() == R.id.cam_pick) {
			startActivityForResult(pickIntent(), 50);
		} else if (v.getId() == R.id.cam_next) {
			Intent intent = new Intent(this, UploadMomentActivity.class);
			intent.setData(Uri.fromFile(new File(photoPath)));
			intent.putExtra("momentUploadImagePath", photoPath);
			// With no tags an empty string is sent, not an empty JSON array.
			intent.putExtra("markJsonStr", marks.size() > 0 ? marks.toString() : "");
			startActivity(intent);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code isn't checked, so any OK result is treated as a photo. A cancel leaves
		// the screen as it was.
		String path = resultCode == Activity.RESULT_OK ? savePhoto(this, data, photoFile) : null;
		if (path != null) {
			photoPath = path;
			((ImageView) findViewById(R.id.cam_photo)).setImageBitmap(ImageUtils.getLoacalBitmap(path));
			// Once a photo is in, the choose panel hides and the tag panel with its text field
			// shows.
			findViewById(R.id.cam_choose).setVisibility(View.GONE);
			findViewById(R.id.cam_tag_step).setVisibility(View.VISIBLE);
		}
	}

	/** A tap on the photo places the typed word there as a tag; with no word it places none. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		String word = tagText.getText().toString();
		// Only ACTION_UP places a tag, so each press-and-release adds one. The word stays in the
		// field, so further taps place the same word again.
		if (event.getAction() == MotionEvent.ACTION_UP && StringUtils.isNotEmpty(word)) {
			TextView tag = new TextView(this);
			tag.setText(word);
			tag.setTextColor(getResources().getColor(R.color.text_white));
			tag.setBackgroundResource(R.drawable.label_normal_bg);
			RelativeLayout.LayoutParams at = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The tag's top-left corner sits at the touch point inside tagPhoto.
			at.leftMargin = (int) event.getX();
			at.topMargin = (int) event.getY();
			tagPhoto.addView(tag, at);
			// x and y divide the screen width to give the margins back
			float width = UILApplication.getInstance().getScreenWidth();
			JsonObject mark = new JsonObject();
			// E.g. on a 1080-pixel-wide screen, a tap at x 270 stores 4.0; dividing the width by
			// 4.0 gives 270 back.
			mark.addProperty("x", width / event.getX());
			mark.addProperty("y", width / event.getY());
			mark.addProperty("text", word);
			// Tags placed here always get direction 0 and isActivity 0.
			mark.addProperty("direction", "0");
			mark.addProperty("isActivity", 0);
			marks.add(mark);
		}
		// Returning true for every event, ACTION_DOWN included, is needed for this view to receive
		// the later ACTION_UP.
		return true;
	}

	/** The camera app writes the photo to file. */
	public static Intent captureIntent(File file) {
		// The folder is made first so the camera app can write to the file, which is passed as a
		// plain file URI.
		file.getParentFile().mkdirs();
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
	}

	public static Intent pickIntent() {
		// Only JPEG images are offered, and CATEGORY_OPENABLE limits the picker to items that
		// openInputStream can read.
		return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/jpeg");
	}

	/**
	 * Path of the photo a capture or pick returned: a picked image is copied to file, a captured
	 * one is already there. Null if the copy fails.
	 */
	public static String savePhoto(Context context, Intent data, File file) {
		// A result with a data URI is treated as a pick and copied. A capture result, with no data
		// or no URI, is taken to be in the file already.
		if (data != null && data.getData() != null) {
			file.getParentFile().mkdirs();
			try {
				InputStream in = context.getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks until read signals the end.
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
			} catch (IOException e) {
				// On an I/O failure null is returned, which the callers treat as no photo.
				return null;
			}
		}
		// The path is returned without checking that the file exists.
		return file.getPath();
	}
}
