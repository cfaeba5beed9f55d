package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A shark fin: curved front edge, hollow back edge. */
public class SharkfinDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // From the bottom left up to the tip at 55% width, then down to the bottom right.
        path.moveTo(0, h);
        path.quadTo(0.15f * w, 0.3f * h, 0.55f * w, 0);
        path.quadTo(0.65f * w, 0.6f * h, w, h);
        path.close();
        return path;
    }
}
