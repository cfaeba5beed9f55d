package com.zennomex.cleanmaster;

import android.graphics.Path;

/** An apple with a leaf. */
public class AppleDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Points are fractions of the bounds, so the apple scales to any width and height.
        path.moveTo(0.5f * w, 0.3f * h);
        path.cubicTo(0.35f * w, 0.2f * h, 0, 0.25f * h, 0.05f * w, 0.55f * h);
        path.cubicTo(0.1f * w, 0.85f * h, 0.3f * w, h, 0.5f * w, 0.92f * h);
        path.cubicTo(0.7f * w, h, 0.9f * w, 0.85f * h, 0.95f * w, 0.55f * h);
        path.cubicTo(w, 0.25f * h, 0.65f * w, 0.2f * h, 0.5f * w, 0.3f * h);
        path.close();
        // The leaf
        path.moveTo(0.5f * w, 0.27f * h);
        path.quadTo(0.55f * w, 0, 0.78f * w, 0.04f * h);
        path.quadTo(0.72f * w, 0.24f * h, 0.5f * w, 0.27f * h);
        path.close();
        return path;
    }
}
