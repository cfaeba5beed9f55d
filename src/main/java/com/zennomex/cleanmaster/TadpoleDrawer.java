package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A tadpole: round head and a tail curling to the lower right. */
public class TadpoleDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        path.addCircle(0.35f * w, 0.35f * h, 0.6f * radius(), Path.Direction.CW);
        path.moveTo(0.5f * w, 0.5f * h);
        path.cubicTo(0.7f * w, 0.65f * h, 0.75f * w, 0.95f * h, w, h);
        path.cubicTo(0.65f * w, 0.95f * h, 0.55f * w, 0.75f * h, 0.3f * w, 0.6f * h);
        path.close();
        return path;
    }
}
