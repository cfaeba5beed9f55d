package com.zennomex.cleanmaster;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A heart that beats: it shrinks and grows back about its centre while animated. */
public class HeartTransitionDrawer extends HeartDrawer {
    public float scale = 1f;

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.8f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float) animation.getAnimatedValue();
                hostView.invalidate();
            }
        });
        return animator;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.scale(scale, scale, width() / 2, height() / 2);
        super.draw(canvas, paint);
        canvas.restore();
    }
}
