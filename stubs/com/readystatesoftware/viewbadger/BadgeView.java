// Stand-in for the badge library: a small TextView badge laid over a target view (the target is wrapped in a FrameLayout holding both); show()/hide().
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
	// positions 1..5: top left, top right, bottom left, bottom right, center
	private static final int[] GRAVITY = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
			Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER};
	private int position = 2;
	/**
	 * Both margins start at 0 in this stub, while ViewBadger defaults to 5dp, so a badge sits
	 * flush on its corner until setBadgeMargin is called.
	 */
	private int horizontalMargin, verticalMargin;

	public BadgeView(Context context, View target) {
		super(context);
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams params = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout frame = new FrameLayout(context);
		parent.addView(frame, index, params);
		frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		float density = getResources().getDisplayMetrics().density;
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(8 * density);
		setBackground(background);
		setTextColor(Color.WHITE);
		setTextSize(12);
		setGravity(Gravity.CENTER);
		setPadding((int) (5 * density), 0, (int) (5 * density), 0);
		setVisibility(GONE);
	}

	public void setBadgePosition(int position) {
		this.position = position;
	}

	public void setBadgeMargin(int margin) {
		setBadgeMargin(margin, margin);
	}

	public void setBadgeMargin(int horizontal, int vertical) {
		horizontalMargin = horizontal;
		verticalMargin = vertical;
	}

	public void show() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.gravity = GRAVITY[position - 1];
		params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
		setLayoutParams(params);
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
