// Stand-in for the emoji library's text field: a platform EditText (the platform draws emoji itself).
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {
	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
