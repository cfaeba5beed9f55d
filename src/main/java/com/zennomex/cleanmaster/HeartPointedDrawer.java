package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** A heart of two round lobes and straight sides to a sharp point. */
public class HeartPointedDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        path.moveTo(0.5f * w, h);
        // arcTo draws a line to each lobe before its arc.
        path.arcTo(new RectF(0, 0, 0.5f * w, 0.5f * h), 135, 225, false);
        path.arcTo(new RectF(0.5f * w, 0, w, 0.5f * h), 180, 225, false);
        path.close();
        return path;
    }
}
