package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A lightning bolt. */
public class LightningDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Points are fractions of the bounds, so the bolt scales. In a 100 by 200 area it starts
        // at (60, 0).
        path.moveTo(0.6f * w, 0);
        path.lineTo(0.15f * w, 0.55f * h);
        path.lineTo(0.45f * w, 0.55f * h);
        path.lineTo(0.35f * w, h);
        path.lineTo(0.85f * w, 0.4f * h);
        path.lineTo(0.55f * w, 0.4f * h);
        path.close();
        return path;
    }
}
