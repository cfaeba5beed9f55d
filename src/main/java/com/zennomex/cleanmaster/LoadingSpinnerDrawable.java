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
        for (float f : new float[]{225.0f, 45.0f}) {
            canvas.drawArc(new RectF(-(0.0f + arcHalfWidth), -(arcHalfHeight + 0.0f), 0.0f + arcHalfWidth, 0.0f + arcHalfHeight), f, 90.0f, false, paint);
        }
    }

    @Override
    public List<Animator> createAnimators() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, 0.3f, 1.0f});
        ofFloat.setDuration(1000);
        ofFloat.setRepeatCount(-1);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LoadingSpinnerDrawable.this.innerScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LoadingSpinnerDrawable.this.invalidateIndicator();
            }
        });
        ofFloat.start();
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{1.0f, 0.6f, 1.0f});
        ofFloat2.setDuration(1000);
        ofFloat2.setRepeatCount(-1);
        ofFloat2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LoadingSpinnerDrawable.this.outerScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LoadingSpinnerDrawable.this.invalidateIndicator();
            }
        });
        ofFloat2.start();
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(new float[]{0.0f, 180.0f, 360.0f});
        ofFloat3.setDuration(1000);
        ofFloat3.setRepeatCount(-1);
        ofFloat3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LoadingSpinnerDrawable.this.rotateDegrees = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LoadingSpinnerDrawable.this.invalidateIndicator();
            }
        });
        ofFloat3.start();
        ArrayList<Animator> arrayList = new ArrayList<>();
        arrayList.add(ofFloat);
        arrayList.add(ofFloat2);
        arrayList.add(ofFloat3);
        return arrayList;
    }
}
