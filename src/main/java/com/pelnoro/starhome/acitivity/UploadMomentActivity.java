/*
 * Screen where the user writes a description for a captured image and uploads it with its tag
 * JSON. onCreate decodes the image at the path extra into a preview and hosts an emoji picker
 * fragment in the tool area. It also wires the back, submit, image-detail and five share toggles.
 * uploadMoment builds a multipart POST that picks the activity-form endpoint whenever
 * StringConstants.joinFormJson is non-empty. shareTo shares through ShareSDK by index into
 * platformNames. onDestroy deletes the image file, so the file lives only as long as this screen.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.DefaultRetryPolicy;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.camera.CameraBaseActivity;
import com.pelnoro.starhome.common.util.FileUtils;
import com.pelnoro.starhome.common.util.IOUtil;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.StoragePaths.StringConstants;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.toolbox.MultiPartRequest;
import com.pelnoro.starhome.toolbox.MultipartEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the share toggles and receives the emoji picker's key and
 * backspace callbacks.
 */
public class UploadMomentActivity extends CameraBaseActivity implements android.view.View.OnClickListener,EmojiconGridFragment.OnEmojiconClickedListener,
EmojiconsFragment.OnEmojiconBackspaceClickedListener {

	EmojiconEditText contentEdit;
	LinearLayout circleFriendsButton;
	LinearLayout qqButton;
	LinearLayout qzoneButton;
	LinearLayout weixinButton;
	LinearLayout sinaButton;
	/**
	 * Holds the share toggles in this order: moments, WeChat, QQ, Qzone, Weibo.
	 */
	List<LinearLayout> shareButtons;
	
	private ImageView imageView;
	String imagePath;
	String markJson;
	
	//标志，表明用户添加的是表情还是文字。
	boolean faceVisible;
	
	//用户输入的表情、文本工具。
	View toolView;
	
	//切换表情、文本按钮。
	Button faceButton;
	
	/**
	 * Starts empty. shareTo ignores any index that is not below its size.
	 */
	List<String> platformNames = new ArrayList<String>();
	
	View.OnClickListener faceClickListener = new ToggleViewClickListener(UploadMomentActivity.this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_moment);		
		
		// This local shadows the field until it is copied over after the preview is set.
		String imagePath = this.getIntent().getStringExtra("momentUploadImagePath");
		markJson = this.getIntent().getStringExtra("markJsonStr");
		
		imageView = (ImageView) this.findViewById(R.id.moment_image);
		// decodeFile returns null for a missing file, which leaves the preview blank.
		imageView.setImageBitmap(decodeFile(imagePath));
		
		this.imagePath = imagePath;

		// 用户编辑的内容。
		contentEdit = (EmojiconEditText) this.findViewById(R.id.moment_content);
		contentEdit.setOnTouchListener(new EditorTouchListener(UploadMomentActivity.this));
		
		// 表情切换按钮。
		faceButton = (Button) this.findViewById(R.id.btn_to_face);
		faceButton.setOnClickListener(faceClickListener);
		
		// 表情和文本工具布局。
		toolView = this.findViewById(R.id.add_tool);
		
		// The picker replaces the add_tool contents. Its clicks come back through
		// onEmojiconClicked and onEmojiconBackspaceClicked, which this class implements.
		EmojiconsFragment fragment = new EmojiconsFragment();
        this.getSupportFragmentManager().beginTransaction()
			.replace(R.id.add_tool, fragment)
			.commit();
		
		// 添加返回按钮单击事件。
		((LinearLayout)this.findViewById(R.id.back)).setOnClickListener(new UploadMomentFinishClickListener(UploadMomentActivity.this));
		
		// 添加提交按钮单击事件。
		((LinearLayout)this.findViewById(R.id.submit_moment)).setOnClickListener(new UploadMomentSubmitClickListener(UploadMomentActivity.this));
		
		//图片详情事件
		imageView.setOnClickListener(new ImageDetailClickListener2(UploadMomentActivity.this));
		
		
		initShareButtons();
	}
	
	private void initShareButtons() {

		// 朋友圈按钮、微信按钮、QQ按钮、QQ空间按钮、微博按钮。
		shareButtons = new ArrayList<LinearLayout>();
		
		circleFriendsButton = (LinearLayout) findViewById(R.id.circle_friends);
		// Each toggle's tag holds the ShareSDK NAME of its platform.
		circleFriendsButton.setTag(WechatMoments.NAME);
		
		weixinButton = (LinearLayout) findViewById(R.id.weixin_share);
		weixinButton.setTag(Wechat.NAME);

		qqButton = (LinearLayout) findViewById(R.id.qq_share);
		qqButton.setTag(QQ.NAME);

		qzoneButton = (LinearLayout) findViewById(R.id.qzone_share);
		qzoneButton.setTag(QZone.NAME);

		sinaButton = (LinearLayout) findViewById(R.id.sina_share);
		sinaButton.setTag(SinaWeibo.NAME);

		shareButtons.add(circleFriendsButton);
		shareButtons.add(weixinButton);
		shareButtons.add(qqButton);
		shareButtons.add(qzoneButton);
		shareButtons.add(sinaButton);
		
		circleFriendsButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		qzoneButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// A click only flips the selected state; nothing is shared here.
		view.setSelected(!view.isSelected());
	}

	final void uploadMoment() {
		
		this.showProgressDialog("上传中...");
		
		contentEdit.clearFocus();
		
		String description = contentEdit.getText().toString();

		// 上传服务。
		String url = "http://203.0.113.10";
		// A non-empty joinFormJson sends the upload to the activity-form path; otherwise the plain
		// photo upload path is used.
		url += StringUtils.isNotEmpty(StringConstants.joinFormJson) ? "/app/Photo/activityDataForm" : "/app/Photo/uploadPhoto";

		MultiPartRequest request = new MultiPartRequest(
				url, 
				new UploadResponseListener(
						UploadMomentActivity.this,
						description),
				new UploadErrorListener(
						UploadMomentActivity.this));

		MultipartEntity multipartEntity = request.getMultiPartEntity();
		
		// access_token
		multipartEntity.addStringPart("access_token", UserSession.accessToken);
		// 标记
		if(StringUtils.isNotEmpty(markJson)){
			// Marks are sent only when the intent supplied tag JSON.
			multipartEntity.addStringPart("marks", markJson);
		}
		// 描述
		if(StringUtils.isNotEmpty(description)){
			multipartEntity.addStringPart("desc", contentEdit.getText().toString());
		}else{
			// desc is always present, as an empty string when the user wrote nothing.
			multipartEntity.addStringPart("desc", "");
		}
		// 活动
		if(StringUtils.isNotEmpty(StringConstants.joinFormJson)){
			// Activity form data and act_id come from the shared static StringConstants and are
			// each added only when non-empty.
			multipartEntity.addStringPart("field_data", StringConstants.joinFormJson);
		}
		// 活动编号
		if(StringUtils.isNotEmpty(StringConstants.joinActivityId)){
			multipartEntity.addStringPart("act_id", StringConstants.joinActivityId);
		}
		// 图片
		multipartEntity.addFilePart("file", new File(imagePath));

		// A single attempt with a 50-second timeout, since the whole image is sent in this
		// request.
		request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
		request.setTag("MY_TAG");
		mVolleyQueue.add(request);
		// Volley's start() stops any dispatchers already running and then starts new ones.
		mVolleyQueue.start();
	}

	// 供外部监听器调用。
	static Bitmap loadBitmapFromUri(UploadMomentActivity activity, Uri uri) {
		return activity.decodeUri(uri);
	}
	
	/**
	 * Opens the uri through the content resolver and decodes it at full size. A missing target
	 * logs the trace and returns null.
	 */
	Bitmap decodeUri(Uri uri) {
		Bitmap bitmap = null;
		try {
			InputStream inputStream = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(inputStream);
			IOUtil.closeStream(inputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Shares to the platform named at itemPosition. The listener is given the index and params for
	 * its callbacks. An index outside platformNames does nothing.
	 */
	final void shareTo(int itemPosition, Platform.ShareParams params) {

		if (itemPosition < platformNames.size()) {
			Platform wechat = ShareSDK.getPlatform(platformNames.get(itemPosition));
			wechat.setPlatformActionListener(new SharePlatformActionListener(UploadMomentActivity.this, itemPosition, params));
			wechat.share(params);
		}
	}
	
	/**
	 * Decodes the whole file at full resolution without sampling. A missing file logs the trace
	 * and returns null.
	 */
	public Bitmap decodeFile(String path) {
		Bitmap b = null;
		
		try {
		    FileInputStream inputStream = new FileInputStream(path);
		    
		    b = BitmapFactory.decodeStream(inputStream);
		    
		    IOUtil.closeStream(inputStream);
		}catch (FileNotFoundException e) {
			    
				e.printStackTrace();
		   
		}
		
		return b;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The captured image is deleted when the screen is destroyed, whether or not it was
		// uploaded.
		File file = new File(imagePath);
		
		if (file.exists()) {
			FileUtils.getInst().delete(file);
		}
		
		imageView.setImageBitmap(null);
	}
	/**
	 * 返回按钮事件处理。
	 */
	@Override
	public void onBackPressed() {
		
			// While the emoji panel is shown, back only hides it; a second back finishes the
			// screen.
			if (faceVisible) {
				
				faceVisible = false;
				toolView.setVisibility(View.GONE);
				
			}else {
				
				finish();
			}
	}

	/**
     * 表情删除键点击事件。
     *
     */
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(contentEdit);
	}
	
	/**
     * 表情点击事件。
     *
     */
	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(contentEdit, emojicon);
	}
	
	
	/**
	 * Focuses the editor, switches the toggle icon, and forces the soft keyboard open. Any
	 * exception is logged and ignored.
	 */
	public void showInputMethod() {
		try {
			contentEdit.requestFocus();
			faceButton.setBackgroundResource(R.drawable.icon_comment_add_face_btn_nor);
			
			InputMethodManager imm = (InputMethodManager) contentEdit
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
		} catch (Exception e) {
			Log.e("LoadURL---->", "showInputManager Catch error,skip it!", e);
		}
	}
	
	public void hideInputMethod(Context context) {
		try {
			// 对了，换表情图标。
			faceButton.setBackgroundResource(R.drawable.icon_comment_add_text_btn_nor);
			
			// The window token comes from the given context's focused view. Exceptions from this
			// lookup or from hiding are caught and logged.
			InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			
		} catch (Exception e) {
			Log.e("LoadURL---->", "hideInputManager Catch error,skip it!", e);
		}
	}
}
