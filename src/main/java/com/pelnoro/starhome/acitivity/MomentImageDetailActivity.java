/*
 * Shows one moment photo full screen in a zoomable view, with its text marks laid over a square
 * layer as wide as the screen, and can save a square capture of that area. onCreate loads the
 * photo from the image loader's disk cache when it can, or else loads it asynchronously, then
 * builds one label view per mark through createMarkView. composeShareImage captures the centred
 * square of the screen, adds the watermark and nickname when UserSession.isWaterEnabled is set,
 * and passes the bitmap to ImageSaveTask. ImageSaveTask writes a JPEG off the main thread and
 * reports the saved path. The listener objects built here receive this activity and can reach its
 * package-visible fields.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.FileUtils;
import com.pelnoro.starhome.common.util.ImageUtils;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.StarMomentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MomentImageDetailActivity extends PersonalBaseActivity {

	private StarMomentModel momentModel;
	TextView markButton;
	private ImageButton downloadButton;
	ImageViewTouch imageView;
	/**
	 * Holds every mark label added in onCreate, in the same order as momentModel.getMarks().
	 */
	List<TextView> markViews = new ArrayList<TextView>();
	/**
	 * Starts true because onCreate makes every mark label visible.
	 */
	boolean marksVisible = true;
	private RelativeLayout markContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moment_image_detail);

		// The caller must put a Bundle under "bundle" with a parcelable "moment_model", or the
		// next lines fail with a null reference.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		momentModel = bundle.getParcelable("moment_model");
		markContainer = (RelativeLayout) findViewById(R.id.image_mark_show);
		// The mark layer is forced to a screenWidth × screenWidth square, so mark positions and
		// the later capture both refer to the same square area.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) markContainer
				.getLayoutParams();
		layoutParams.width = UILApplication.getInstance().getScreenWidth();
		layoutParams.height = UILApplication.getInstance().getScreenWidth();
		markContainer.setLayoutParams(layoutParams);
		imageView = (ImageViewTouch) findViewById(R.id.show_detail_image);
		markButton = (TextView) findViewById(R.id.show_detail_mark);
		markButton.setOnClickListener(new ToggleTagsListener(this));
		downloadButton = (ImageButton) findViewById(R.id.download_btn);
		downloadButton.setOnClickListener(new ResetImageListener(this));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

		Bitmap bitmap = null;
		// Loader fallback options: disk cache only, no memory cache, and no downscaling, so the
		// zoom view receives the full-size image.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.NONE)
				.build();
		// Any exception while reading the cached file leaves bitmap null, so the asynchronous
		// loader path below is used instead.
		try {
			bitmap = ImageUtils.getLoacalBitmap(ImageLoader.getInstance()
					.getDiskCache().get(momentModel.getPhoto_pic())
					.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap != null) {
			// ImageViewTouch takes a fresh matrix with a minimum zoom of 1 and a maximum of 10.
			imageView.setImageBitmap(bitmap, new Matrix(), 1, 10);
		} else {
			ImageLoader.getInstance().displayImage(momentModel.getPhoto_pic(),
					imageView, options);
		}
		imageView.setSingleTapListener(new ImageSingleTapListener(this));
		// create marks for the image view
		if (!ListUtils.isEmpty(momentModel.getMarks())) {
			int markSize = momentModel.getMarks().size();
			for (int i = 0; i < markSize; i++) {
				final MomentMarkModel mark = momentModel.getMarks().get(i);
				TextView markView = createMarkView(mark);
				markView.setOnClickListener(new ImageMarkClickListener(this,
						mark));
				final RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Each margin is the screen width divided by the mark's coordinate; with width
				// 1080 and getX() of 4, the left margin is 270 px.
				relativeLayout.leftMargin = (int) (UILApplication.getInstance()
						.getScreenWidth() / mark.getX());
				relativeLayout.topMargin = (int) (UILApplication.getInstance()
						.getScreenWidth() / mark.getY());
				markContainer.addView(markView,relativeLayout);
				markViews.add(markView);
				markView.setVisibility(View.VISIBLE);
			}
		} else {
			markContainer.removeAllViews();
		}
	}

	/**
	 * Builds a screenWidth-square RGB_565 bitmap from a screen capture and saves it in the
	 * background; it touches views, so it must run on the main thread.
	 */
	final void composeShareImage() {
		Bitmap bitmap = Bitmap.createBitmap(
				UILApplication.getInstance().getScreenWidth(), UILApplication
						.getInstance().getScreenWidth(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// takescreen shot
		Bitmap screen = ImageUtils.takeScreenShot(this, 0, (UILApplication
				.getInstance().getScreenHeight()
				+ ImageUtils.getStatusHeight(this) - UILApplication
				.getInstance().getScreenWidth()) / 2, UILApplication
				.getInstance().getScreenWidth(), UILApplication.getInstance()
				.getScreenWidth());
		// The capture starts at y = (screenHeight + statusHeight − screenWidth) / 2, the top of a
		// centred square; height 1920, status 75 and width 1080 give (1920 + 75 − 1080) / 2 = 457.
		// The capture is then stretched into the full square; when it is null, the canvas keeps
		// its blank pixels.
		RectF drawRegion = new RectF(0, 0, UILApplication.getInstance()
				.getScreenWidth(), UILApplication.getInstance()
				.getScreenWidth());
		if (screen != null) {
			canvas.drawBitmap(screen, null, drawRegion, null);
			screen.recycle();
		}

		// add watermark while the setting is on
		if (UserSession.isWaterEnabled) {
			ImageView watermarkView = (ImageView) findViewById(R.id.water_mark);
			Drawable mDrawable = watermarkView.getDrawable();
			Bitmap mark = ImageUtils.drawableToBitmap(mDrawable);
			int canvasW = UILApplication.getInstance().getScreenWidth();
			int markW = mark.getWidth();
			int markH = mark.getHeight();
			// The watermark goes in the bottom-left corner with a 5 px inset, because y = canvasW
			// − markH − 5 places its lower edge 5 px above the bottom.
			canvas.drawBitmap(mark, 5, canvasW - markH - 5, null);
			Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mTextPaint.setTextSize(10);
			mTextPaint.setColor(Color.WHITE);
			Paint.FontMetrics fmMetrics = mTextPaint.getFontMetrics();
			float rowHeight = fmMetrics.bottom - fmMetrics.top;
			// The nickname baseline sits at the watermark's vertical middle (markH / 2 uses
			// integer division), and the text starts 10 px to the right of the watermark.
			float nameY = canvasW - markH / 2;
			float baseY = rowHeight / 2 - fmMetrics.bottom + nameY;
			canvas.drawText(UserSession.nickname, markW + 10, nameY, mTextPaint);
			mark.recycle();
		}
		// save canvas
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		// The task receives the composed bitmap as params[0].
		new ImageSaveTask().execute(bitmap);
	}

	/**
	 * Builds one single-line emoji label for a mark, with a running animated dot on one side; the
	 * parent sets its position.
	 */
	@SuppressLint("ResourceAsColor")
	protected TextView createMarkView(MomentMarkModel mark) {
		ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 创建标签
		EmojiconTextView mImageView = new EmojiconTextView(
				getApplicationContext());
		mImageView.setLayoutParams(mLayoutParams);

		Resources res = getResources();
		Drawable mDrawable = null;

		// An isActivity value of 1 selects orange text and the activity dot animation; any other
		// value gives white text and the plain dot.
		if (mark.getIsActivity() == 1) {
			mImageView.setTextColor(Color
					.parseColor("#FF8203")); // 设置活动标签颜色
			mDrawable = res.getDrawable(R.drawable.activity_point_anim);
		} else {
			mImageView.setTextColor(Color
					.parseColor("#FFFFFF")); // 设置文字标签颜色
			mDrawable = res.getDrawable(R.drawable.moment_point_anim);
		}

		// 设置图标大小
		mDrawable.setBounds(0, 0,
				UILApplication.getInstance().dpToPx(15), UILApplication
						.getInstance().dpToPx(15));

		// Direction "0" puts the dot on the left with the left-pointing background, and any other
		// value mirrors both. The wider 15 dp padding always falls on the dot's side. The bounds
		// set above are required because setCompoundDrawables draws with the drawable's existing
		// bounds. The cast that follows assumes both dot resources are AnimationDrawables.
		if (mark.getDirection().equals("0")) {
			mImageView.setBackgroundResource(R.drawable.label_normal_bg); // 设置标签背景
			mImageView.setPadding(UILApplication.getInstance().dpToPx(15),
					0, UILApplication.getInstance().dpToPx(10),
					UILApplication.getInstance().dpToPx(2));
			mImageView.setCompoundDrawables(mDrawable, null, null, null);
		} else {
			mImageView.setBackgroundResource(R.drawable.label_normal_bg_right);
			mImageView.setPadding(UILApplication.getInstance().dpToPx(10),
					0, UILApplication.getInstance().dpToPx(15),
					UILApplication.getInstance().dpToPx(2));
			mImageView.setCompoundDrawables(null, null, mDrawable, null);
		}

		((AnimationDrawable) mDrawable).start();

		mImageView.setCompoundDrawablePadding(5); // 设置图标和文字之间的距离

		mImageView.setGravity(Gravity.CENTER_VERTICAL); // 设置文本居中

		// The text size grows in steps with the screen width: 1080 px gives 1080 / 360 + 8 = 11
		// sp, and 720 px gives 10 sp.
		mImageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, UILApplication
				.getInstance().getScreenWidth() / 360 + 8);

		mImageView.setSingleLine(true); // 设置为单行

		mImageView.setText(mark.getText());
		return mImageView;
	}

	/**
	 * Shows a progress dialog, saves on a worker thread and then reports the result; a null result
	 * means the save failed.
	 */
	private class ImageSaveTask extends AsyncTask<Bitmap, Void, String> {
		Bitmap bitmap;

		@Override
		protected String doInBackground(Bitmap... params) {
			return saveBitmap(params);
		}

		@Override
		protected void onPostExecute(String result) {
			showSaveResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("图片保存中...");
		}

		/**
		 * The file name comes from the last path segment of the photo URL, cut at its first dot:
		 * ".../ab/123.jpg" → "123" → "<system photo dir>/location123_save.jpg". On any exception
		 * the method returns null.
		 */
		protected String saveBitmap(Bitmap... params) {
			String path = null;
			try {
				bitmap = params[0];
				String[] picNames = momentModel.getPhoto_pic().split("/");
				String picName = picNames[picNames.length - 1];
				String photoId = picName.split("\\.")[0];
				path = ImageUtils.saveToFile(FileUtils.getInst()
						.getSystemPhotoPath()
						+ File.separator
						+ "location"
						+ photoId + "_save.jpg", false, bitmap);
			} catch (Exception e) {
				e.printStackTrace();
				dismissProgressDialog();
				showBottomToast("图片保存错误");
			}
			return path;
		}

		/**
		 * The toast and the media scan happen only when a path came back; the scan makes the new
		 * file visible to gallery apps.
		 */
		protected void showSaveResult(String path) {
			super.onPostExecute(path);
			dismissProgressDialog();
			if (!StringUtils.isEmpty(path)) {
				dismissProgressDialog();
				showBottomToast("图片已保存在" + " " + path);
				MediaScannerConnection.scanFile(
						MomentImageDetailActivity.this, new String[] { path },
						null, null);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back finishes with a fade transition first and still passes the event to the superclass;
		// every other key goes straight to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			result = super.onKeyDown(keyCode, event);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Drops the references to the zoom view and the model after the superclass teardown and
	 * requests a garbage collection.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		imageView = null;
		momentModel = null;
		System.gc();
	}
}
