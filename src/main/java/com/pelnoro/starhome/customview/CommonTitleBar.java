/*
 * A TitleBar under another name, with the same XML constructor and nothing added.
 */
package com.pelnoro.starhome.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar the screens' layouts hold (id title_layout); see TitleBar.
 */
public class CommonTitleBar extends TitleBar {

	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
