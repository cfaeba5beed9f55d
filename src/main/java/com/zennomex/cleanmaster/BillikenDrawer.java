package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** A Billiken doll: pointed head on a round body. */
public class BillikenDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // The head is two mirrored curves running from the top point down to the neck at half
        // height.
        path.moveTo(0.5f * w, 0);
        path.cubicTo(0.75f * w, 0.15f * h, 0.8f * w, 0.45f * h, 0.5f * w, 0.5f * h);
        path.cubicTo(0.2f * w, 0.45f * h, 0.25f * w, 0.15f * h, 0.5f * w, 0);
        path.close();
        // The body is an oval over the lower 55% of the height, overlapping the base of the head
        // from 0.45h.
        path.addOval(new RectF(0.15f * w, 0.45f * h, 0.85f * w, h), Path.Direction.CW);
        return path;
    }
}
