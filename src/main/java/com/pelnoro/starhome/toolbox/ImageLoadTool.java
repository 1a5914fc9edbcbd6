/*
 * Routes image requests to the Universal Image Loader singleton with one set of options per tool:
 * memory and disk caching, and EXIF orientation.
 */
package com.pelnoro.starhome.toolbox;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Shows network images through the image loader, cached in memory and on disk. */
public class ImageLoadTool {

	private final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	public void loadImage(ImageView imageView, String url) {
		// The loader singleton must be initialised with a configuration before this call, or
		// displayImage throws.
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	public void loadImage(ImageView imageView, String url, SimpleImageLoadingListener listener) {
		// The listener receives the loader's start, failure and completion callbacks for this
		// image.
		ImageLoader.getInstance().displayImage(url, imageView, options, listener);
	}

	public void loadImageFromUrl(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	/**
	 * Uses the caller's options in place of the tool's own.
	 */
	public void loadImageFromUrl(ImageView imageView, String url, DisplayImageOptions displayOptions) {
		ImageLoader.getInstance().displayImage(url, imageView, displayOptions);
	}
}
