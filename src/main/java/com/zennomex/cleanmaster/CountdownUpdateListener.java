package com.zennomex.cleanmaster;

import android.animation.ValueAnimator;

import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;

/**
 * Shows each value of the junk clean countdown in the page's title.
 */
public class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final JunkCleanerResultActivity activity;

    public CountdownUpdateListener(JunkCleanerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is printed as it is, so 120 becomes "120MB"; a float animator would
        // show its decimals.
        activity.titleView.setText(animation.getAnimatedValue() + "MB");
    }
}
