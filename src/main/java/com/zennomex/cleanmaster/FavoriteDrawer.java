package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A five-pointed star. */
public class FavoriteDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Ten corners make the five points and the five notches between them, with the notches at
        // 0.4 of the radius.
        polygon(path, w / 2, h / 2, 10, radius(), radius() * 0.4f);
        return path;
    }
}
