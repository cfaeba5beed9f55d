package com.zennomex.cleanmaster;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Builds one shape of StyledShapeView as a Path inside the view's bounds and draws it. A drawer
 * that animates returns its animator from createAnimator; the view starts and stops it.
 */
public abstract class ShapeDrawer {
    public enum AnimState {
        START, END, CANCEL
    }

    /**
     * Must be set before any size or shape method is called; width and height read it.
     */
    public View hostView;
    /**
     * Null until built; draw then draws nothing.
     */
    public Path shape;
    public ValueAnimator animator;

    /** Called once the view has its size. */
    public abstract Path buildShape();

    public ValueAnimator createAnimator() {
        return null;
    }

    public void draw(Canvas canvas, Paint paint) {
        if (shape != null) {
            canvas.drawPath(shape, paint);
        }
    }

    public void setAnimState(AnimState state) {
        if (state == AnimState.START) {
            if (animator == null) {
                // Made once and reused on later starts.
                animator = createAnimator();
            }
            // A null animator means the drawer does not animate. One already started is not
            // restarted.
            if (animator != null && !animator.isStarted()) {
                animator.start();
            }
        } else if (animator != null) {
            // END jumps to the last frame; CANCEL stops where it is.
            if (state == AnimState.END) {
                animator.end();
            } else {
                animator.cancel();
            }
        }
    }

    public float width() {
        return hostView.getWidth();
    }

    public float height() {
        return hostView.getHeight();
    }

    /** Radius of the largest circle in the view. */
    public float radius() {
        // For example, 200 × 100 gives 50.
        return Math.min(width(), height()) / 2;
    }

    /**
     * Adds a closed polygon of the given number of vertices around (cx, cy), the first at the top,
     * their distances taken in turn from radii (two radii make a star).
     */
    public static void polygon(Path path, float cx, float cy, int vertices, float... radii) {
        for (int i = 0; i < vertices; i++) {
            // -90° puts the first vertex straight up, since y grows downward; 4 vertices sit at
            // top, right, bottom and left.
            double angle = Math.toRadians(-90 + 360.0 * i / vertices);
            // Radii cycle, so polygon(p, cx, cy, 10, 50, 20) draws a five-point star.
            float r = radii[i % radii.length];
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
