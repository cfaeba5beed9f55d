package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** A matryoshka doll: round head on a wider body. */
public class MatryoshkaDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        path.addOval(new RectF(0.28f * w, 0, 0.72f * w, 0.42f * h), Path.Direction.CW);
        // The body starts at 0.3h, above the head's bottom at 0.42h, so the two ovals overlap.
        path.addOval(new RectF(0.15f * w, 0.3f * h, 0.85f * w, h), Path.Direction.CW);
        return path;
    }
}
