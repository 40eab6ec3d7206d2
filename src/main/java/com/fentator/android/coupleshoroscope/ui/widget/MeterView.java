/*
 * An ImageView is drawn as a vertical meter. A filling rises to a float level out of 10, ten tick
 * bars cross its right half, and near the bottom a heart spins through an infinite animator on the
 * heartRotation property. setScore jumps to a score and animateScore animates level up from zero
 * through setLevel; both stop the spin, and every property change invalidates. Each draw with a
 * positive level reports the whole level and the filling top, shifted by the view's y, to the
 * level listener. A press on the heart shows an overlay, and a release inside it calls the heart
 * click listener.
 */
package com.fentator.android.coupleshoroscope.ui.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.util.AnimatorUtils;

public class MeterView extends ImageView {
	private static final String TAG = "MeterView";
	/**
	 * The meter is split into this many equal sections, one per level.
	 */
	private static final int MAX_LEVEL = 10;
	private static final int HEART_ANIM_DURATION = 1200;
	/**
	 * Time for a full score of 10; lower scores animate in proportion.
	 */
	private static final int MAX_ANIM_DURATION = 750;
	
	private OnLevelChangeListener mLevelListener;
	private OnHeartClickListener mHeartClickListener;
	
	private float level;
	private Drawable background;
	private Rect fillingRect;
	private Rect bounds;
	private Drawable filling;
	private int mFillingPadding;
	private int mBarColor;
	private float mBarHeight;
	private Rect padding;
	private Bitmap mHeartBm;
	private Bitmap mHeartOverlayBm;
	private Matrix mHeartMatrix;
    private Rect mHeartRect;
	private int heartWidth;
	private int heartHeight;
	private float mHeartRotation;
	private ObjectAnimator mHeartAnimator;
	/**
	 * The view's y, captured on size change only, used to turn the filling top into parent
	 * coordinates.
	 */
	private float mY;
	private float mFillingTop;
	private int offset;

	public MeterView(Context context) {
		this(context, null);
	}

	public MeterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MeterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundResource(R.drawable.level_meter);
		// A transparent image gives getDrawable() a drawable whose bounds, set by FIT_XY to the
		// content area, define the filling area in onDraw.
		setImageResource(android.R.color.transparent);
		setScaleType(ScaleType.FIT_XY);
		 
		Resources resources = getResources();
		mHeartBm = BitmapFactory.decodeResource(resources, R.drawable.therm_heart);
		heartWidth = mHeartBm.getWidth();
		heartHeight = mHeartBm.getHeight();
		mHeartOverlayBm = BitmapFactory.decodeResource(resources, R.drawable.therm_heart_overlay);

		filling = resources.getDrawable(R.drawable.level_filling);
		mFillingPadding = resources.getDimensionPixelSize(R.dimen.padding_tiny);
		mBarColor = resources.getColor(R.color.black_alpha);
		// 10dp by which the heart is raised above its base position.
		offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
		mBarHeight = getResources().getDimension(R.dimen.padding_micro);
		
		// With one value, the start is read through getHeartRotation when the animation starts, so
		// the first run turns 0 to 360 degrees every 1200 ms.
		mHeartAnimator = ObjectAnimator
		        .ofFloat(this, "heartRotation", 360)
		        .setDuration(HEART_ANIM_DURATION);
		mHeartAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		mHeartAnimator.setInterpolator(AnimatorUtils.sHeartInterpolator);
		// The heart spins from construction until a score is set or animated, or the view leaves
		// its window.
		startSpinning();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A heart still spinning when its screen goes would otherwise run on, holding this view.
		mHeartAnimator.cancel();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only refreshed here, so a later move without a resize leaves mFillingTop offset by the
		// old y.
		mY = getY();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Background padding and drawable bounds are read once and cached; later background or
		// size changes are not picked up.
		if (padding == null) {
			background = getBackground();
			padding = new Rect();
			if (background != null) {
				background.getPadding(padding);
			}
		}
		Drawable drawable = getDrawable();
		if (bounds == null) {
			bounds = drawable.getBounds();
			// The bounds shift by the left and top padding, keeping their size: bounds 0,0,100,400
			// with padding 8 left and 12 top give 8,12,108,412.
			fillingRect = new Rect(
				bounds.left + padding.left, 
				bounds.top + padding.top,
				bounds.right + padding.left,
				bounds.bottom + padding.top);
		}
		float sectionHeight = (fillingRect.bottom - fillingRect.top) / (float)MAX_LEVEL;
		
		// With a 400 px filling area each section is 40 px, so level 2.5 puts the top 100 px above
		// the bottom, at 312.
		float top = fillingRect.bottom - level*sectionHeight;
		Rect filledRect = new Rect(
			fillingRect.left + mFillingPadding, 
			(int)top, 
			fillingRect.right - mFillingPadding, 
			fillingRect.bottom);
		filling.setBounds(filledRect);
		filling.draw(canvas);
		
		// One bar sits at the top of each section, from the horizontal centre to the right edge; i
		// = 0 is the topmost.
		Paint barPaint = new Paint();
		barPaint.setColor(mBarColor);
		float barStartX = (fillingRect.right + fillingRect.left) / 2f;
		for (int i = 0; i < MAX_LEVEL; i++) {
			float barTop = fillingRect.top + (sectionHeight * i);
			canvas.drawRect(
				barStartX, 
				barTop,
				fillingRect.right,
				barTop + mBarHeight,
				barPaint);
		}

		// The heart is centred across and raised above the bottom by half the background's bottom
		// padding plus offset. mHeartRect is rebuilt each draw, so hit tests use the last drawn
		// spot and stay false before the first draw.
		int cx = heartWidth / 2;
		int cy = heartHeight / 2;
		int transX = getWidth() / 2 - cx;
		int transY = getHeight() - padding.bottom / 2 - cy - offset;
		mHeartRect = new Rect(transX, transY, transX + mHeartBm.getWidth(), transY + mHeartBm.getHeight());
		mHeartMatrix = new Matrix();
		mHeartMatrix.postTranslate(transX, transY);
		// Pre-rotation turns the bitmap about its own centre before the translation places it.
		mHeartMatrix.preRotate(mHeartRotation, cx, cy);
		Paint filterPaint = new Paint();
		filterPaint.setAntiAlias(true);
		filterPaint.setFilterBitmap(true);
		canvas.drawBitmap(mHeartBm, mHeartMatrix, filterPaint);
		// The overlay is drawn unrotated at the same corner.
		if (mIsTouchingHeart) {
		    canvas.drawBitmap(mHeartOverlayBm, transX, transY, new Paint());
		}
		
		mFillingTop = mY + top;
		// Runs on every draw with a positive level, including each spin frame; level 2.5 is
		// reported as 2.
		if (level > 0 && mLevelListener != null) {
		    mLevelListener.onLevelChange((int)level, mFillingTop);
		}
	}
	
	boolean mIsTouchingHeart;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		int x = (int)event.getX();
		int y = (int)event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false on a down outside the heart means the rest of that gesture is not
			// delivered to this view.
			if (isTouchInHeart(x, y)) {
				Log.i(TAG, "onTouchEvent ACTION_DOWN touch is in heart");
				handled = true;
				mIsTouchingHeart = true;
				invalidate();
			} else {
				handled = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			mIsTouchingHeart = false;
			invalidate();
            // A click fires only if the release point is still inside the heart.
            if (isTouchInHeart(x, y)) {
                if (mHeartClickListener != null) {
                    mHeartClickListener.onHeartClick();
                }
            }
            handled = true;
			break;
		// Reports the cancel as handled only if a heart press was in progress.
		case MotionEvent.ACTION_CANCEL:
			handled = mIsTouchingHeart;
			mIsTouchingHeart = false;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isTouchInHeart(x, y)) {
				handled = true;
			}
			break;
		default:
			handled = super.onTouchEvent(event);
			break;
		}
		return handled;
	}

	private boolean isTouchInHeart(int x, int y) {
		return mHeartRect != null && mHeartRect.contains(x, y);
	}
    
    public interface OnLevelChangeListener {
        public void onLevelChange(int level, float top);
    }
	
	public void setOnLevelChangeListener(OnLevelChangeListener listener) {
		mLevelListener = listener;
	}
	
	public OnLevelChangeListener getOnLevelChangeListener() {
	    return mLevelListener;
	}
	
	public interface OnHeartClickListener {
		public void onHeartClick();
	}
	
	public void setOnHeartClickListener(OnHeartClickListener listener) {
	    mHeartClickListener = listener;
	}
	
	public OnHeartClickListener getHeartClickListener() {
	    return mHeartClickListener;
	}

    public void setScore(int score) {
    	// The score is also passed as the drawable level of the filling and the background.
    	level = score;
    	filling.setLevel(score);
    	getBackground().setLevel(score);
    	stopSpinning();
    	invalidate();
    }
	
    public void animateScore(int score) {
    	animateScore(score, null);
    }
    
	public void animateScore(int score, AnimatorListenerAdapter listener) {
		filling.setLevel(score);
		getBackground().setLevel(score);
	    stopSpinning();
		// Duration scales with the score: 4 gives 0.4 and 300 ms, 10 gives 750 ms, 0 gives 0 ms.
		float scoreFactor = score / (float)MAX_LEVEL;
		long animDuration = (long) (MAX_ANIM_DURATION * scoreFactor);
		ObjectAnimator levelAnimator = ObjectAnimator
				.ofFloat(this, "level", 0, score)
				.setDuration(animDuration);
		levelAnimator.setInterpolator(AnimatorUtils.sLevelInterpolator);
		if (listener != null) {
			levelAnimator.addListener(listener);
		}
		levelAnimator.start();
	}
	
	public void startSpinning() {
		mHeartAnimator.start();
	}
	
	public void stopSpinning() {
		// end() rather than cancel() snaps the heart to 360 degrees, the same look as upright.
		mHeartAnimator.end();
	}
	
    public float getLevel() {
        return level;
    }

    /**
     * Target of the "level" animator in animateScore.
     */
    public void setLevel(float level) {
        this.level = level;
        invalidate();
    }
	
	public float getHeartRotation() {
		return mHeartRotation;
	}

	/**
	 * Target of the heartRotation animator; each frame redraws the whole meter.
	 */
	public void setHeartRotation(float rotation) {
		mHeartRotation = rotation;
		invalidate();
	}
	
	public float getFillingTop() {
	    return mFillingTop;
	}
}
