package com.zennomex.cleanmaster;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

/** A spinner of three round lobes about a round hub; it turns while animated. */
public class GyroDrawer extends ShapeDrawer {
    public float degrees;

    @Override
    public Path buildShape() {
        float r = radius();
        float cx = width() / 2;
        float cy = height() / 2;
        Path path = new Path();
        path.addCircle(cx, cy, 0.3f * r, Path.Direction.CW);
        for (int i = 0; i < 3; i++) {
            double angle = Math.toRadians(-90 + 120 * i);
            // Lobe centres are 0.62r out and each lobe has radius 0.38r, so every lobe reaches
            // exactly r. The lobes are 120° apart, the first at the top.
            path.addCircle(cx + (float) (0.62f * r * Math.cos(angle)), cy + (float) (0.62f * r * Math.sin(angle)), 0.38f * r, Path.Direction.CW);
        }
        return path;
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
        // One full turn per second, linear so the speed stays even, repeating without end.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                degrees = (Float) animation.getAnimatedValue();
                // Redraws on every frame; draw reads degrees.
                hostView.invalidate();
            }
        });
        return animator;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // restore undoes the rotation, so it doesn't carry over to later drawing on the same
        // canvas.
        canvas.save();
        canvas.rotate(degrees, width() / 2, height() / 2);
        super.draw(canvas, paint);
        canvas.restore();
    }
}
