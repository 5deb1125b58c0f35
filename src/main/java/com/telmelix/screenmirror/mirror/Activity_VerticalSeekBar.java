/*
 * Runs SeekBar's own horizontal code on a turned frame. Sizes and measure specs are swapped on the
 * way in, and the canvas is turned a quarter counter-clockwise before drawing. Touches are mapped
 * from the y axis to progress.
 */
package com.telmelix.screenmirror.mirror;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and touched upright: the bottom is 0 and the top is the maximum.
 */
public class Activity_VerticalSeekBar extends SeekBar {

	public Activity_VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The superclass lays out its track for a width equal to this view's height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// The superclass measured as if the bar lay flat, so its result is swapped back to
		// upright.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas c) {
		c.rotate(-90);
		// After the turn the drawing would lie above the view; shifting by the height brings it
		// back in, with progress 0 at the bottom edge.
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	/**
	 * Redraws the bar at once, since the drawable bounds follow the turned size.
	 */
	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// Worked: with max 12 and height 300, a touch at y 75 gives 12 - 12 * 75 / 300 =
				// 12 - 3 = 9.
				setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
				break;
			default:
				break;
		}
		// Returning true for ACTION_DOWN is what keeps the rest of the gesture coming to this
		// view.
		return true;
	}
}
