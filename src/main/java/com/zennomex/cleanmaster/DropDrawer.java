package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A water drop, its point at the top. */
public class DropDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Four curves run from the point at the top, down the right side to the bottom centre and
        // back up the left; the drop is widest at 0.68h.
        path.moveTo(0.5f * w, 0);
        path.cubicTo(0.65f * w, 0.25f * h, 0.95f * w, 0.45f * h, 0.95f * w, 0.68f * h);
        path.cubicTo(0.95f * w, 0.88f * h, 0.75f * w, h, 0.5f * w, h);
        path.cubicTo(0.25f * w, h, 0.05f * w, 0.88f * h, 0.05f * w, 0.68f * h);
        path.cubicTo(0.05f * w, 0.45f * h, 0.35f * w, 0.25f * h, 0.5f * w, 0);
        path.close();
        return path;
    }
}
