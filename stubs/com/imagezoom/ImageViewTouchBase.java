// Stand-in for the image-zoom library's base view: a platform ImageView that fits its image to the view and applies a zoom/pan matrix on top.
package com.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

	public enum DisplayType { FIT_TO_SCREEN }

	protected final Matrix zoom = new Matrix();
	protected float scale = 1f;
	private float minZoom = 1f, maxZoom = 10f;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Only fit-to-screen is used: the image is fitted to the view before any zoom. */
	public void setDisplayType(DisplayType type) {
		apply();
	}

	public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
		zoom.set(matrix);
		scale = 1f;
		setImageBitmap(bitmap);
	}

	public void resetMatrix() {
		zoom.reset();
		scale = 1f;
		apply();
	}

	protected void zoomBy(float factor, float x, float y) {
		factor = Math.max(minZoom / scale, Math.min(maxZoom / scale, factor));
		scale *= factor;
		zoom.postScale(factor, factor, x, y);
		apply();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		apply();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		apply();
	}

	protected void apply() {
		Drawable d = getDrawable();
		// zoom is still null while the ImageView constructor sets a drawable
		if (zoom == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
		Matrix m = new Matrix();
		m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		m.postConcat(zoom);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(m);
	}
}
