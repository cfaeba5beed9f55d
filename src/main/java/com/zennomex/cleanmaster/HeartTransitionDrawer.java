package com.zennomex.cleanmaster;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A heart that beats: a heart inside a heart-shaped ring (the beat's echo); it shrinks and grows
 * back about its centre while animated.
 */
public class HeartTransitionDrawer extends HeartDrawer {
    public float scale = 1f;

    @Override
    public Path buildShape() {
        Path path = super.buildShape();
        Matrix matrix = new Matrix();
        // Adds copies at 0.8 and 0.6. Under even-odd fill, the ring from 1 to 0.8 and the heart
        // inside 0.6 are filled, and the band between them is empty.
        for (float s : new float[]{0.8f, 0.6f}) {
            // Scaled about a point 55% down the height, so the copies nest inside the outer heart.
            matrix.setScale(s, s, width() / 2, height() * 0.55f);
            path.addPath(super.buildShape(), matrix);
        }
        path.setFillType(Path.FillType.EVEN_ODD);
        return path;
    }

    @Override
    public ValueAnimator createAnimator() {
        // Goes from 1 to 0.8 and back in 800ms, repeating.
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
