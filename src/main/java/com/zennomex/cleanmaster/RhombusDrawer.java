package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A rhombus touching the middle of each side. */
public class RhombusDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Top middle, then the right, bottom and left middles; close returns to the top.
        path.moveTo(w / 2, 0);
        path.lineTo(w, h / 2);
        path.lineTo(w / 2, h);
        path.lineTo(0, h / 2);
        path.close();
        return path;
    }
}
