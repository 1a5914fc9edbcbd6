/*
 * Shows a local image full-screen with pinch zoom and lays tag labels over it from a JSON extra.
 * onCreate loads the bitmap from the path extra, or a placeholder drawable if none loads. It sizes
 * the overlay to a square one screen-width on each side and parses the marks into MomentMarkModel
 * objects. createMarkView builds a styled, animated label for each mark, which is then placed by
 * margins, added to the overlay and kept in markViews. The back key closes the screen with a fade.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ImageUtils;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.MomentMarkModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UploadImageDetailActivity extends PersonalBaseActivity {

	ImageViewTouch imageView;
	private RelativeLayout markLayout;
	private String imagePath;
	private String markJson;
	
	
	
	/**
	 * Holds every label added to the overlay, in the order of the parsed marks.
	 */
	private List<TextView> markViews = new ArrayList<TextView>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_image_detail);

		markLayout = (RelativeLayout) this.findViewById(R.id.image_mark_show);
		
		this.imagePath = this.getIntent().getStringExtra("momentUploadImagePath");
		this.markJson = this.getIntent().getStringExtra("markJsonStr");
		
		// Both sides are set to the screen width, making the overlay a square. Mark positions
		// below are also derived from the width on both axes.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) markLayout.getLayoutParams();
		layoutParams.width = UILApplication.getInstance().getScreenWidth();
		layoutParams.height = UILApplication.getInstance().getScreenWidth();
		markLayout.setLayoutParams(layoutParams);
		
		imageView = (ImageViewTouch) this.findViewById(R.id.show_detail_image);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
		// A null result means the file could not be loaded, and the placeholder is shown instead.
		Bitmap bitmap = ImageUtils.getLoacalBitmap(imagePath);
		if (bitmap != null) {
			// Identity matrix, minimum zoom 1.0 and maximum zoom 10.
			imageView.setImageBitmap(bitmap, new Matrix(), 1.0f, 10);
		} else {
			imageView.setImageResource(R.drawable.nosignal);
		}
		
		imageView.setSingleTapListener(new ImageSingleTapListener(UploadImageDetailActivity.this));
		
		
		
		//添加标签图标到图片上并设置其位置。
			
			if (StringUtils.isNotEmpty(markJson)) {
				Gson gson = new Gson();
				List<MomentMarkModel> marks = new ArrayList<MomentMarkModel>();
				
	            // The TypeToken subclass carries the generic list type, so Gson builds
	            // MomentMarkModel objects rather than plain maps.
	            Type type = new MomentMarkTypeToken(UploadImageDetailActivity.this).getType();  
				marks = gson.fromJson(markJson, type);
				
				int len = marks.size();
	            
				if (!ListUtils.isEmpty(marks)) {
					
					for (int i = 0; i < len; i++) {
	            		
	            		MomentMarkModel model = marks.get(i);
	            		TextView View = createMarkView(model);
	            		
	            		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
	            				RelativeLayout.LayoutParams.WRAP_CONTENT,
	            				RelativeLayout.LayoutParams.WRAP_CONTENT);
	            		
	            		// x and y act as divisors of the screen width. With width 1080 and x 2,
	            		// leftMargin is 540; with y 4, topMargin is 270. Larger values put the
	            		// label nearer the top-left corner.
	            		lp2.leftMargin = (int) (UILApplication.getInstance().getScreenWidth()/model.getX());
	            		lp2.topMargin = (int) (UILApplication.getInstance().getScreenWidth()/model.getY());
	            		
	            		markLayout.addView(View, lp2);
	            		markViews.add(View);
	            		View.setVisibility(View.VISIBLE);
		            }
				}else {
					// A marks list that parses to empty clears whatever the overlay holds.
					markLayout.removeAllViews();
				}
			}
	}
	
	/**
	 * Builds one label: text colour and dot animation come from isActivity, and dot side and
	 * background come from direction. The returned view has no position yet.
	 */
	@SuppressLint("ResourceAsColor")
	protected TextView createMarkView(MomentMarkModel model) {

		android.view.ViewGroup.LayoutParams layoutParams = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		
		EmojiconTextView markView = new EmojiconTextView(getApplicationContext());
		markView.setLayoutParams(layoutParams);
		
		Resources r = getResources();
		Drawable drawable = null;
		// isActivity 1 gives orange text and the activity dot animation. Any other value gives
		// white text and the normal dot.
		if (model.getIsActivity()==1) {
			markView.setTextColor(Color.parseColor("#FF8203"));
			drawable= r.getDrawable(R.drawable.activity_point_anim);	
		}else{
			markView.setTextColor(Color.parseColor("#FFFFFF"));
			drawable= r.getDrawable(R.drawable.moment_point_anim);
		}
		// 这一步必须要做，否则不会显示。
		drawable.setBounds(0,
				0,
				UILApplication.getInstance().dpToPx(15),
				UILApplication.getInstance().dpToPx(15));
		
		// Direction "0" puts the dot on the left, with 15 dp left and 10 dp right padding. Any
		// other value mirrors this with the dot on the right.
		if (model.getDirection().equals("0")) {
			markView.setBackgroundResource(R.drawable.label_normal_bg);
			markView.setPadding(UILApplication.getInstance().dpToPx(15), 0, UILApplication.getInstance().dpToPx(10), UILApplication.getInstance().dpToPx(2));
			markView.setCompoundDrawables(drawable, null, null, null);
		} else {
			markView.setBackgroundResource(R.drawable.label_normal_bg_right);
			markView.setPadding(UILApplication.getInstance().dpToPx(10), 0, UILApplication.getInstance().dpToPx(15), UILApplication.getInstance().dpToPx(2));
			markView.setCompoundDrawables(null, null, drawable, null);
		}
		// The cast requires both dot drawables to be frame animations. start() makes the dot
		// animate while shown.
		AnimationDrawable frameAnimation = (AnimationDrawable) drawable;
		frameAnimation.start();
		markView.setCompoundDrawablePadding(5);
		markView.setGravity(Gravity.CENTER_VERTICAL);
		
		// Integer division steps the size with screen width: 1080 px gives 8 + 3 = 11 sp, and 720
		// px gives 10 sp.
		markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8 + UILApplication.getInstance().getScreenWidth()/360);

		// 设置显示的内容。

		markView.setSingleLine(true);
		markView.setText(model.getText());
		
		return markView;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back finishes first, and the fade is set right after, so it applies to this closing
		// transition. super still receives the key.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			
			flag = super.onKeyDown(keyCode, event);
		}else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Drops the zoom view reference and asks the runtime to collect, so the large bitmap can
		// be freed sooner.
		imageView = null;

        System.gc();
	}
}
