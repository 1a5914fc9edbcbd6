/*
 * A plain Gallery subclass with no behaviour of its own; the suppression covers Gallery's
 * deprecation.
 */
package com.pelnoro.starhome.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The news screen's image gallery.
 */
@SuppressWarnings("deprecation")
public class GalleryView extends Gallery {

	public GalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
