package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A rounded heart. */
public class HeartDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Starts at the top dip (0.5w, 0.3h), then draws the left lobe, the bottom point, the
        // right lobe, and returns to the dip.
        path.moveTo(0.5f * w, 0.3f * h);
        path.cubicTo(0.5f * w, 0.05f * h, 0, 0.05f * h, 0, 0.35f * h);
        path.cubicTo(0, 0.6f * h, 0.3f * w, 0.8f * h, 0.5f * w, h);
        path.cubicTo(0.7f * w, 0.8f * h, w, 0.6f * h, w, 0.35f * h);
        path.cubicTo(w, 0.05f * h, 0.5f * w, 0.05f * h, 0.5f * w, 0.3f * h);
        path.close();
        return path;
    }
}
