/*
 * Draws count dots centred in the view, each in a slot four radii wide. initData changes the
 * count, so it asks for a new layout. setCurrentPage only redraws, because the size depends on the
 * count alone.
 */
package com.pelnoro.starhome.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page; the current page's dot is filled white, the others are dimmed.
 */
public class XCircleIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private int count;
	private int current;

	public XCircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A 4dp radius converted to pixels.
		radius = 4 * getResources().getDisplayMetrics().density;
	}

	public void initData(int count, int current) {
		this.count = count;
		this.current = current;
		requestLayout();
		invalidate();
	}

	public void setCurrentPage(int page) {
		current = page;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot gets a slot of 4 radii, its diameter plus an equal gap; e.g. 5 dots at radius
		// 8px need 160px plus padding.
		int width = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
		int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float step = radius * 4;
		// Starts at the centre of the first slot; e.g. width 200 and 5 slots of 32 give
		// (200-160)/2 + 16 = 36.
		float x = (getWidth() - count * step) / 2 + step / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			// A current outside 0..count-1 leaves every dot dimmed.
			paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
			canvas.drawCircle(x + i * step, y, radius, paint);
		}
	}
}
