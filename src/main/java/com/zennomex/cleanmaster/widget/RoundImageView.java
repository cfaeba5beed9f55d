package com.zennomex.cleanmaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture is clipped to rounded corners.
 */
public class RoundImageView extends AppCompatImageView {
    public float cornerRadius;
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Radius in dp. */
    public void setCornerRadius(int radiusDp) {
        // Converts dp to pixels by the screen density, so a radius of 8 on a density-2.0 screen
        // becomes 16 px.
        cornerRadius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip has to be set before super.onDraw, or the picture is drawn past the rounded
        // corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
