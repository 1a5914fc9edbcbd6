/*
 * Handles the server's reply to a moment upload. On err_code 200 it may save the photo to the
 * gallery, starts sharing to the selected platforms, and deletes the local image. It then shows a
 * join confirmation or builds a StarMomentModel, posts it on EventBus and closes the camera. Every
 * path first puts the emoji panel and keyboard back, and non-200 or malformed replies close the
 * progress dialog.
 */
package com.pelnoro.starhome.acitivity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.camera.CameraManager;
import com.pelnoro.starhome.common.util.FileUtils;
import com.pelnoro.starhome.common.util.ImageUtils;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.TimeUtils;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.StarMomentModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理上传成功后的返回
 *
 */
class UploadResponseListener implements Response.Listener<JSONObject> {
    final UploadMomentActivity activity;
    /**
     * The share text is fixed when the listener is built, before the reply arrives, and goes into
     * the share parameters unchanged.
     */
    final String shareText;

    UploadResponseListener(UploadMomentActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        try {
            // The input reset comes before any parsing so it happens even when the reply turns out
            // malformed.
            activity.hideInputMethod(activity);
            activity.faceVisible = false;
            activity.toolView.setVisibility(View.GONE);
            // getInt throws JSONException if err_code is missing, sending control to the catch.
            // optString on the next lines does not throw for a missing key.
            final int errcode = response.getInt("err_code");
            final String shareUrl = response.optString("share_url");
            final String photoPic = response.optString("photo_pic");

            if (errcode == 200) {
                Uri uri = activity.getIntent().getData();
                // The photo is decoded again from the intent's data Uri. A null bitmap skips the
                // gallery save but not the rest of the success path.
                Bitmap bitmap = activity.decodeUri(uri);
                if (bitmap != null) {
                    if (StoragePaths.UserSession.isSaveEnabled) {
                        // The pattern gives a 14-digit timestamp, so each save gets its own file
                        // ending in "_save.jpg" in the system photo folder.
                        String dateTimeStr = TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss");
                        try {
                            String imgPath = ImageUtils.saveToFile(FileUtils
                                    .getInst().getSystemPhotoPath()
                                    + File.separator + dateTimeStr + "_save.jpg", false, bitmap);
                            // Scanning the file registers it with the media store so it appears in
                            // the gallery.
                            MediaScannerConnection.scanFile(activity, new String[]{
                                    imgPath}, null, null);
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } catch (IOException e) {
                            // A failed save is only logged; sharing, file deletion and the model
                            // steps still run.
                            e.printStackTrace();
                        }
                    }
                }
                // The dialog closes before sharing starts so it does not sit over the share flow.
                activity.dismissProgressDialog();
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setUrl(shareUrl);
                sp.setTitle("星星家园");
                sp.setTitleUrl(shareUrl);
                sp.setText(shareText);
                sp.setImageUrl(photoPic);
                sp.setSite("星星家园");
                sp.setSiteUrl(shareUrl);
                sp.setShareType(4);

                // Each selected share button carries its platform name as its view tag, and those
                // names are appended to activity.platformNames for shareTo to work through.
                for (LinearLayout view : activity.shareButtons) {
                    if (view.isSelected()) {
                        String platFormName = (String) view.getTag();
                        activity.platformNames.add(platFormName);
                    }
                }
                if (!ListUtils.isEmpty(activity.platformNames)) {
                    // Sharing starts at index 0. SharePlatformActionListener then raises the index
                    // by one on each platform callback.
                    activity.shareTo(0, sp);
                }

                // The local upload image is deleted once sharing has been started. If any field
                // read below throws, the file is already gone.
                FileUtils.getInst().delete(new File(activity.imagePath));
                if (response.has("join_id")) {
                    int joinId = response.getInt("join_id");
                    // For a join, only the alert is shown. Its button closes the camera through
                    // ShareDialogClickListener, and no model is posted.
                    activity.alert("温馨提示", "您已报名成功，您的照片编号为" + joinId + "号。", "确定", new ShareDialogClickListener(this), null, null);
                } else {
                    StarMomentModel model = new StarMomentModel();
                    // Every getString and getInt here throws JSONException on a missing field.
                    // That skips the post and the success toast and lands in the catch.
                    model.setPhoto_id(response.getString("photo_id"));
                    model.setUid(response.getString("uid"));
                    model.setPhoto_pic(response.getString("photo_pic"));
                    model.setThumb_photo_pic(response.getString("thumb_photo_pic"));
                    model.setDesc(response.getString("desc"));
                    model.setTime(response.getString("time"));
                    model.setShare_url(response.getString("share_url"));
                    model.setNickname(response.getString("nickname"));
                    model.setMy_pic(response.getString("my_pic"));
                    model.setIs_attention(response.getInt("is_attention"));
                    model.setComments(response.getInt("comment"));
                    model.setPraise(response.getInt("praise"));
                    model.setIs_praise(response.getInt("is_praise"));
                    Gson gson = new Gson();
                    List<MomentMarkModel> markModels = new ArrayList<MomentMarkModel>();
                    // The TypeToken subclass keeps the element type, so Gson builds
                    // MomentMarkModel objects from the "marks" JSON string.
                    Type type = new MomentMarkTypeToken2(this).getType();
                    markModels = gson.fromJson(response.getString("marks"),
                            type);
                    model.setMarks(markModels);
                    // The model is posted before the camera closes, so subscribers receive the new
                    // moment first.
                    EventBus.getDefault().post(model);
                    // 关闭相机
                    CameraManager.getInst().close();
                    activity.showBottomToast("上传成功");
                }
            } else {
                activity.dismissProgressDialog();
                activity.showBottomToast("上传失败");
            }
        } catch (JSONException e) {
            // A malformed reply gets the same input reset, and the dialog closes without any
            // toast.
            activity.hideInputMethod(activity);
            activity.faceVisible = false;
            activity.toolView.setVisibility(View.GONE);
            activity.dismissProgressDialog();
        }
    }
}
