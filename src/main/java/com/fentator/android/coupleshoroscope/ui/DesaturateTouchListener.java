/*
 * A touch listener for image views that shows a grey, zero-saturation colour filter while a finger
 * is held on the view. It removes the filter when the finger leaves the view or the gesture ends,
 * and fires the view's click handler only when the finger is lifted inside it. Views that are not
 * ImageViews are ignored.
 */
package com.fentator.android.coupleshoroscope.ui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class DesaturateTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean eventConsumed = false;

		if (v instanceof ImageView) {
			final ImageView imageView = (ImageView) v;
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				desaturate(imageView);
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchIsInView(imageView, event)) {
					desaturate(imageView);
				} else {
					imageView.clearColorFilter();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				imageView.clearColorFilter();
				break;
			case MotionEvent.ACTION_UP:
				imageView.clearColorFilter();
				if (touchIsInView(imageView, event)) {
					imageView.callOnClick();
				}
				// Only ACTION_UP is reported as consumed; the other actions return false, so the
				// view's own handling still runs.
				eventConsumed = true;
				break;
			}
		}

		return eventConsumed;
	}

	/**
	 * Compares the raw pointer position with the view's visible rectangle, so clipped-off parts of
	 * the view count as outside.
	 */
	private boolean touchIsInView(ImageView imageView, MotionEvent event) {
		Rect rect = new Rect();
		imageView.getGlobalVisibleRect(rect);
		int eventX = (int) event.getRawX();
		int eventY = (int) event.getRawY();
		return rect.contains(eventX, eventY);
	}

	private void desaturate(ImageView imageView) {
		final ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
	}
}
