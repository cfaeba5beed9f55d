package com.zennomex.cleanmaster;

import android.graphics.Path;

/** An eight-pointed star. */
public class EightPointedStarDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Sixteen vertices between an outer and an inner radius make the eight points.
        polygon(path, w / 2, h / 2, 16, radius(), radius() * 0.6f);
        return path;
    }
}
