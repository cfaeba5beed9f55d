package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A four-pointed star. */
public class FourPointedStarDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Eight corners make the four points, with the notches at 0.35 of the radius.
        polygon(path, w / 2, h / 2, 8, radius(), radius() * 0.35f);
        return path;
    }
}
