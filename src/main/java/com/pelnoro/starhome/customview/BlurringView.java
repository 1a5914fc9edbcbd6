/*
 * Redraws a blurred snapshot of another view on every draw. onDraw draws the target into a small
 * bitmap, then runs blurPass twice, rows into temp and columns back into pixels. It stretches the
 * result over the target's area and tints the whole view. The radius, factor and color setters
 * only store their values, which take effect on the next draw; setBlurredView also requests one.
 */
package com.pelnoro.starhome.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (its sibling under this one): the view is drawn
 * downscaled by the downsample factor, box-blurred by the blur radius, scaled back up and tinted
 * with the overlay color.
 */
public class BlurringView extends View {

	/**
	 * Bitmap filtering smooths the small bitmap as it is stretched back to full size.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private View blurredView;
	private int blurRadius = 1;
	private int downsampleFactor = 1;
	private int overlayColor;

	public BlurringView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBlurredView(View blurredView) {
		this.blurredView = blurredView;
		invalidate();
	}

	public void setBlurRadius(int radius) {
		blurRadius = radius;
	}

	public void setDownsampleFactor(int factor) {
		downsampleFactor = factor;
	}

	public void setOverlayColor(int color) {
		overlayColor = color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A target that is not yet laid out has zero size, and createBitmap rejects a zero
		// dimension.
		if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
			return;
		}
		// Downsampled size, at least 1 pixel, with a factor of at least 1; e.g. a 1080x600 view
		// with factor 4 gives 270x150.
		int w = Math.max(1, blurredView.getWidth() / downsampleFactor);
		int h = Math.max(1, blurredView.getHeight() / downsampleFactor);
		Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas smallCanvas = new Canvas(small);
		// This scale makes the target draw itself at the reduced size.
		smallCanvas.scale((float) w / blurredView.getWidth(), (float) h / blurredView.getHeight());
		blurredView.draw(smallCanvas);
		int[] pixels = new int[w * h];
		int[] temp = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		blurPass(pixels, temp, h, w, w, 1); // rows
		// The columns pass reads temp and writes back into pixels, so setPixels below sees both
		// passes.
		blurPass(temp, pixels, w, h, 1, w); // columns
		small.setPixels(pixels, 0, w, 0, 0, w, h);
		canvas.save();
		// Moves the canvas so the bitmap lands over the target's position, measured relative to
		// this view.
		canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
		canvas.drawBitmap(small, null, new Rect(0, 0, blurredView.getWidth(), blurredView.getHeight()), paint);
		canvas.restore();
		canvas.drawColor(overlayColor);
		// The bitmap is created anew on every draw, so it is freed at once.
		small.recycle();
	}

	/** Averages each pixel of each line with its neighbours up to blurRadius away on that line. */
	private void blurPass(int[] src, int[] dst, int lines, int length, int lineStep, int step) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the line ends, and n counts only the pixels read; e.g.
				// radius 1 averages 2 pixels at i=0 and 3 in the middle.
				for (int k = Math.max(0, i - blurRadius); k <= Math.min(length - 1, i + blurRadius); k++, n++) {
					int c = src[base + k * step];
					// An unsigned shift keeps alpha from 128 up from turning negative.
					a += c >>> 24;
					r += (c >> 16) & 0xFF;
					g += (c >> 8) & 0xFF;
					b += c & 0xFF;
				}
				dst[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
