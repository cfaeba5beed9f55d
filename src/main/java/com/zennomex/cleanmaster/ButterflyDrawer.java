package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** A butterfly: four wings around the body. */
public class ButterflyDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // The upper wings span 0.05–0.48 and 0.52–0.95 of the width, leaving a gap for the body.
        path.addOval(new RectF(0.05f * w, 0.1f * h, 0.48f * w, 0.5f * h), Path.Direction.CW);
        path.addOval(new RectF(0.52f * w, 0.1f * h, 0.95f * w, 0.5f * h), Path.Direction.CW);
        // The lower wings are narrower, spanning 0.15–0.48 and 0.52–0.85.
        path.addOval(new RectF(0.15f * w, 0.45f * h, 0.48f * w, 0.85f * h), Path.Direction.CW);
        path.addOval(new RectF(0.52f * w, 0.45f * h, 0.85f * w, 0.85f * h), Path.Direction.CW);
        // The body is a thin oval 0.08 of the width across, drawn over the gap between the wings.
        path.addOval(new RectF(0.46f * w, 0.2f * h, 0.54f * w, 0.9f * h), Path.Direction.CW);
        return path;
    }
}
