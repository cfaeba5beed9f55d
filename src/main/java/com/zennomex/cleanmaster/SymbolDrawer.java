package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A plus sign. */
public class SymbolDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        path.addRect(w / 3, 0, 2 * w / 3, h, Path.Direction.CW);
        path.addRect(0, h / 3, w, 2 * h / 3, Path.Direction.CW);
        return path;
    }
}
