package com.zennomex.cleanmaster;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class LoadingSpinnerDrawable extends BaseIndicator {

    public float rotateDegrees;

    public float innerScale;

    public float outerScale;

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        float halfWidth = getIndicatorWidth() / 2;
        float halfHeight = getIndicatorHeight() / 2;
        canvas.save();
        canvas.translate(halfWidth, halfHeight);
        canvas.scale(this.innerScale, this.innerScale);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0.0f, 0.0f, (halfWidth / 2.5f) + 0.0f, paint);
        canvas.restore();
        canvas.translate(halfWidth, halfHeight);
        canvas.scale(this.outerScale, this.outerScale);
        canvas.rotate(this.rotateDegrees);
        float arcHalfWidth = halfWidth - 12.0f;
        float arcHalfHeight = halfHeight - 12.0f;
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        for (float startAngle : new float[]{225.0f, 45.0f}) {
            canvas.drawArc(new RectF(-(0.0f + arcHalfWidth), -(arcHalfHeight + 0.0f), 0.0f + arcHalfWidth, 0.0f + arcHalfHeight), startAngle, 90.0f, false, paint);
        }
    }

    @Override
    public List<Animator> createAnimators() {
        ValueAnimator innerAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.3f, 1.0f});
        innerAnimator.setDuration(1000);
        innerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LoadingSpinnerDrawable.this.innerScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LoadingSpinnerDrawable.this.invalidateIndicator();
            }
        });
        innerAnimator.start();
        ValueAnimator outerAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.6f, 1.0f});
        outerAnimator.setDuration(1000);
        outerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LoadingSpinnerDrawable.this.outerScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LoadingSpinnerDrawable.this.invalidateIndicator();
            }
        });
        outerAnimator.start();
        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 180.0f, 360.0f});
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LoadingSpinnerDrawable.this.rotateDegrees = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LoadingSpinnerDrawable.this.invalidateIndicator();
            }
        });
        rotateAnimator.start();
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(innerAnimator);
        animators.add(outerAnimator);
        animators.add(rotateAnimator);
        return animators;
    }
}
