/*
 * Static bitmap helpers: turning a drawable into a bitmap, decoding a local file, reading the
 * status bar height, saving a bitmap as JPEG, and cutting a region out of the window's rendering.
 */
package com.pelnoro.starhome.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// Returns the drawable's own bitmap, not a copy.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable with no size, so each
		// side is raised to at least 1 pixel.
		int w = Math.max(drawable.getIntrinsicWidth(), 1);
		int h = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/** The bitmap of a local file, or null if it can't be read. */
	public static Bitmap getLoacalBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static int getStatusHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Returns 0 when the platform has no status_bar_height dimension.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/** Writes the bitmap as JPEG to the path (making its folder) and returns the path. */
	public static String saveToFile(String path, boolean append, Bitmap bitmap) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		// append is passed straight to the stream; false overwrites the file.
		FileOutputStream out = new FileOutputStream(file, append);
		try {
			// 100 is the highest JPEG quality.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			IOUtil.closeStream(out);
		}
		return file.getAbsolutePath();
	}

	/** The given region of the activity's window, or null if the window doesn't hold it. */
	public static Bitmap takeScreenShot(Activity activity, int x, int y, int width, int height) {
		View decor = activity.getWindow().getDecorView();
		// E.g. on a 1080 by 1920 window, x 0, y 100, width 1080 and height 1820 fits, while height
		// 1821 returns null.
		if (width <= 0 || height <= 0 || x < 0 || y < 0
				|| x + width > decor.getWidth() || y + height > decor.getHeight()) {
			return null;
		}
		Bitmap full = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(full));
		Bitmap part = Bitmap.createBitmap(full, x, y, width, height);
		// createBitmap may return its source itself, so the full bitmap is recycled only when the
		// part is a separate bitmap.
		if (part != full) {
			full.recycle();
		}
		return part;
	}
}
