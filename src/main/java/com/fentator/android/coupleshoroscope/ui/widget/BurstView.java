/*
 * A FrameLayout stacks three children: a full-size canvas of 20 heart and star bitmaps drifting
 * along paths, a sunburst image that turns, and a centred heart image whose scale, level and click
 * are set from outside. One infinite linear ValueAnimator drives the sun and the burst. Each
 * update sets the sun's rotation to the animated angle and, once the burst canvas has finished its
 * last draw, invalidates it for the next frame. start() and stop() flip mStarted and ignore repeat
 * calls. trackFps counts calls and logs a rate once a second.
 */
package com.fentator.android.coupleshoroscope.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.ui.BurstItem;

public class BurstView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
	private ValueAnimator mAnimator;
	private BurstingView mBurstingView;
	private ImageView mSunView;
	private ImageView mHeartView;
	private int mDuration;
	private boolean mStarted;
	private long startTime = 0;
	private int frameCount = 0;
	private static class BurstingView extends View {
		/**
		 * Number of bursting items; each is drawn or reset on every frame.
		 */
		private static final int ITEM_COUNT = 20;
		private BurstItem[] mItems;
		/**
		 * False while onDraw runs and true after it, so onAnimationUpdate asks for a redraw only
		 * once the previous one is done. It starts false, so the first frame must come from the
		 * view's own first draw.
		 */
		boolean mIsReadyForNextFrame;
		private final int mHeartWidth;
		private final int mHeartHeight;
		private final int mStarWidth;
		private final int mStarHeight;
		private final Paint mPaint;
		private final Bitmap mHeartBm;
		private final Bitmap mStarBm;
		private Matrix mMatrix;
		private int mWidth;
		private int mHeight;
		public BurstingView(Context context) {
			super(context);
			if (!isInEditMode()) {
				// The layout editor preview skips the hardware layer.
				setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// Both bitmaps are decoded once and their sizes cached for the pivots computed in
			// getMatrix.
			mHeartBm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_heart);
			mHeartWidth = mHeartBm.getWidth();
			mHeartHeight = mHeartBm.getHeight();
			mStarBm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_star);
			mStarWidth = mStarBm.getWidth();
			mStarHeight = mStarBm.getHeight();
			mMatrix = new Matrix();
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			mWidth = right - left;
			mHeight = bottom - top;
			// Items are recreated on every layout pass with the new size, so each layout restarts
			// the whole burst.
			mItems = new BurstItem[ITEM_COUNT];
			for (int i = 0; i < ITEM_COUNT; i++) {
				mItems[i] = new BurstItem(mWidth, mHeight);
			}
		}
		
		private static final int FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG;
		float progress, scaleSum, scale, rotation, pivotX, pivotY;
		int alpha, index;
		@Override
		protected void onDraw(Canvas canvas) {
            mIsReadyForNextFrame = false;

			for (index = 0; index < ITEM_COUNT; index++) {
				// An item is drawn only while its frame is short of its distance. Otherwise it is
				// reset and skipped for this frame, then drawn again from the next frame on.
				if (mItems[index].frame < mItems[index].distance) {
                    progress = mItems[index].frame / mItems[index].distance;
					// Fades linearly from the item's alpha to zero; an alpha of 200 at a progress
					// of 0.25 gives 150.
					alpha = (int)(mItems[index].alpha - (mItems[index].alpha * progress));
					mPaint.setAlpha(alpha);
					if (mItems[index].isStar) {
						getMatrix(mItems[index], progress, mStarWidth, mStarHeight);
						canvas.drawBitmap(mStarBm, mMatrix, mPaint);
					} else {
						getMatrix(mItems[index], progress, mHeartWidth, mHeartHeight);
						canvas.drawBitmap(mHeartBm, mMatrix, mPaint);
					}
					mItems[index].advanceFrame();
				} else {
					mItems[index].reset();
				}
			}
            mIsReadyForNextFrame = true;
            super.onDraw(canvas);
		}

		/**
		 * The bitmap's position and tangent at distance frame along the item's path put it on the
		 * path, turned to its direction. Scale and rotation are then applied first in bitmap
		 * space. Scale grows with progress but never drops below 1: item scale 0.5 at progress
		 * 0.25 gives 0.75, clamped to 1, and 0.8 at 0.5 gives 1.3.
		 */
		private void getMatrix(BurstItem item, float progress, int width, int height) {
			item.pathMeasure.getMatrix(item.frame, mMatrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG);
			scaleSum = item.scale + progress;
			scale = Math.max(1, scaleSum);
			mMatrix.preScale(scale, scale);
			rotation = item.rotate * progress;
			// The pivot uses the item's own scale, not the clamped scale used above.
			pivotX = width * item.scale / 2;
			pivotY = height * item.scale / 2;
			mMatrix.preRotate(rotation, pivotX, pivotY);
		}
		
		public boolean isReadyForNextFrame() {
            return mIsReadyForNextFrame;
        }
	}

    public BurstView(Context context) {
        this(context, null);
    }

    public BurstView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added bottom to top, so the heart lies over the sun and the sun over the burst.
     * Sun and heart start at zero scale, so the heart stays unseen until scaleHeartView is called.
     */
    public BurstView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutParams lp = new LayoutParams(
        	LayoutParams.MATCH_PARENT,
        	LayoutParams.MATCH_PARENT,
        	Gravity.CENTER);
        mBurstingView = new BurstingView(context);
        addView(mBurstingView, lp);
        
        mSunView = new ImageView(context);
        mSunView.setImageResource(R.drawable.bg_burst);
        mSunView.setScaleX(0);
        mSunView.setScaleY(0);
		mSunView.setVisibility(INVISIBLE);
        addView(mSunView, lp);
        
        lp = new LayoutParams(
        	LayoutParams.WRAP_CONTENT,
        	LayoutParams.WRAP_CONTENT,
        	Gravity.CENTER);
        
        mHeartView = new ImageView(context);
        mHeartView.setImageResource(R.drawable.level_heart);
        mHeartView.setScaleX(0);
        mHeartView.setScaleY(0);
        addView(mHeartView, lp); 
        
        mDuration = getResources().getInteger(R.integer.sun_anim_duration);
        // With one value the animator runs 0 to 360, one full turn every mDuration milliseconds,
        // repeated forever.
        mAnimator = ValueAnimator.ofFloat(360)
        	.setDuration(mDuration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(this);
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator a) {
    	// Updates are applied only while started.
    	if (mStarted) {
        	mSunView.setRotation((Float)a.getAnimatedValue());
        	if (mBurstingView.isReadyForNextFrame()) {
        		mBurstingView.invalidate();
        	}
    	}
    }
    
    public void start() {
        if (!mStarted) {
    		mSunView.setVisibility(VISIBLE);
        	// The sun grows from zero to full size over one second. stop() leaves the scale at 1,
        	// so a later start shows it at full size at once.
        	mSunView.animate().setDuration(1000).scaleX(1).scaleY(1);
    		mAnimator.start();
    		mStarted = true;
        }
    }
   
    public void stop() {
    	if (mStarted) {
    		// Cancelling leaves the sun at its last angle.
    		mAnimator.cancel();
    		mSunView.setVisibility(INVISIBLE);
    		mStarted = false;
    	}
    }
    
    public void setHeartClickListener(OnClickListener listener) {
        mHeartView.setOnClickListener(listener);
    }
    
    public void scaleHeartView(float f) {
        mHeartView.setScaleX(f);
        mHeartView.setScaleY(f);
    }
    
    public void setHeartLevel(int level) {
        mHeartView.setImageLevel(level);
    }
    
    /**
     * Uses the unscaled height, so a heart scaled by scaleHeartView reports its layout bottom, not
     * its drawn bottom.
     */
    public float getHeartBottom() {
        return mHeartView.getY() + mHeartView.getHeight();
    }
    
    /**
     * The first call only records the start time but is still counted. Once a second or more has
     * passed, the count is logged under key and the window restarts.
     */
    public void trackFps(String key) {
        frameCount++;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - startTime >= 1000) {
                Log.i(key, frameCount + " fps");
                frameCount = 0;
                startTime = System.currentTimeMillis();
            }
        }
    }
}
