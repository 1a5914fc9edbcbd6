/*
 * Lays out three text views in code: a left button, a centred title and a right button. The
 * constructor reads the title and the right label from XML; the setters change the title or attach
 * click listeners. Attaching one to the right button is the only thing that shows it.
 */
package com.pelnoro.starhome.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnoro.starhome.R;

/**
 * Title bar built in code: back button on the left, title in the middle, and a right button shown
 * once it has a listener. From XML, android:text gives the title and android:contentDescription the
 * right button's label.
 */
public class TitleBar extends RelativeLayout {

	private final TextView leftBtn;
	private final TextView titleText;
	private final TextView rightBtn;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A background given in XML is kept; the nav color is only the fallback.
		if (getBackground() == null) {
			setBackgroundResource(R.color.home_nav);
		}
		// Values come back in the order of this array, so index 0 is android:text and 1 is
		// android:contentDescription.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text, android.R.attr.contentDescription });
		// The left button gets a fixed label and no listener until setLeftBtnOnclickListener.
		leftBtn = addText("返回", RelativeLayout.ALIGN_PARENT_LEFT);
		titleText = addText(a.getText(0), RelativeLayout.CENTER_IN_PARENT);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		rightBtn = addText(a.getText(1), RelativeLayout.ALIGN_PARENT_RIGHT);
		rightBtn.setVisibility(View.GONE);
		// Recycled after both reads, and the TypedArray must not be used after this.
		a.recycle();
	}

	private TextView addText(CharSequence text, int rule) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setSingleLine(true);
		// 12dp in pixels; e.g. density 3 gives 36px on each side.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		view.setPadding(pad, 0, pad, 0);
		// Full height, so each label can be tapped anywhere across the bar's height.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// This one rule places the view at the left, in the centre or at the right of the bar.
		lp.addRule(rule);
		addView(view, lp);
		return view;
	}

	public void setTitleTxt(CharSequence title) {
		titleText.setText(title);
	}

	public void setLeftBtnOnclickListener(View.OnClickListener listener) {
		leftBtn.setOnClickListener(listener);
	}

	public void setRightBtnOnclickListener(View.OnClickListener listener) {
		rightBtn.setOnClickListener(listener);
		rightBtn.setVisibility(View.VISIBLE);
	}
}
