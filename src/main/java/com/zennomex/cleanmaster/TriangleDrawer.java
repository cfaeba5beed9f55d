package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A triangle standing on its base. */
public class TriangleDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        path.moveTo(w / 2, 0);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        return path;
    }
}
