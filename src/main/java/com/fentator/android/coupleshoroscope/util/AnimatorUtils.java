package com.fentator.android.coupleshoroscope.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Animators and interpolators shared by the loading heart and the meter.
 */
public class AnimatorUtils {

    private static final long HEART_BEAT_DURATION = 400;

    public static final TimeInterpolator sHeartInterpolator = new AccelerateDecelerateInterpolator();
    public static final TimeInterpolator sLevelInterpolator = new DecelerateInterpolator();

    /**
     * A heart beat: the view grows and shrinks back, over and over, until the animator is ended.
     */
    public static ObjectAnimator getHeartAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f));
        animator.setDuration(HEART_BEAT_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(sHeartInterpolator);
        return animator;
    }
}
