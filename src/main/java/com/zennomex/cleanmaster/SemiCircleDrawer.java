package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** The upper half of an ellipse, flat side down. */
public class SemiCircleDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // The oval is twice the view's height, so its upper half fills the view; the sweep runs
        // 180° from the left.
        path.arcTo(new RectF(0, 0, w, 2 * h), 180, 180, true);
        path.close();
        return path;
    }
}
