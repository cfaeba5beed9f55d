package com.zennomex.cleanmaster;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A loading indicator drawable: the subclass draws one frame in drawIndicator and builds its
 * animators, which update its fields and call invalidateIndicator.
 */
public abstract class BaseIndicator extends Drawable implements Animatable {
    /**
     * One paint serves every frame, so setAlpha and setColorFilter affect all later draws.
     */
    public final Paint paint = new Paint();
    /**
     * Null until the first start, then kept, so later starts and stops reuse the same animators.
     */
    public List<Animator> animators;

    public BaseIndicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    /** Builds the animators, started. */
    public abstract List<Animator> createAnimators();

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }

    @Override
    public void start() {
        // The first start builds the animators (which start themselves); later ones restart them.
        if (animators == null) {
            animators = createAnimators();
        } else {
            for (Animator animator : animators) {
                // Only animators not already started are started again, so a running one is not
                // reset to its beginning.
                if (!animator.isStarted()) {
                    animator.start();
                }
            }
        }
        // Draws the first frame at once; later frames come from the animators calling
        // invalidateIndicator.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (Animator animator : animators) {
                // end jumps each animator to its final value, so the indicator rests on its last
                // frame.
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (animators != null) {
            for (Animator animator : animators) {
                if (animator.isRunning()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getIndicatorWidth() {
        return getBounds().width();
    }

    public int getIndicatorHeight() {
        return getBounds().height();
    }

    public void invalidateIndicator() {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, since setAlpha can make the paint partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
