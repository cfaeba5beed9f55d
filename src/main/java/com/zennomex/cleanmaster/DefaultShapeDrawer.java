package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A circle. */
public class DefaultShapeDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // The circle is centred in the bounds, with the same radius() the other shapes scale by.
        path.addCircle(w / 2, h / 2, radius(), Path.Direction.CW);
        return path;
    }
}
