// Stand-in for MPAndroidChart 3.0.x: the drawing phases (0..1) that animations move.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    protected float mPhaseX = 1f, mPhaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) { mListener = listener; }

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        mPhaseY = 0f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> mPhaseY = (float) a.getAnimatedValue());
        animator.addUpdateListener(mListener);
        animator.start();
    }
}
