package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A regular hexagon, a corner at the top. */
public class HexagonDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Six corners at a single radius, with no second radius, make a plain hexagon.
        polygon(path, w / 2, h / 2, 6, radius());
        return path;
    }
}
