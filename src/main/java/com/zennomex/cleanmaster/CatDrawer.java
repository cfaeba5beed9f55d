package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** A cat head with two pointed ears. */
public class CatDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // The head is an oval over the lower 70% of the height.
        path.addOval(new RectF(0.05f * w, 0.3f * h, 0.95f * w, h), Path.Direction.CW);
        // The left ear runs from inside the head up to the top edge; the right ear mirrors it.
        path.moveTo(0.12f * w, 0.5f * h);
        path.lineTo(0.15f * w, 0);
        path.lineTo(0.45f * w, 0.35f * h);
        path.close();
        path.moveTo(0.55f * w, 0.35f * h);
        path.lineTo(0.85f * w, 0);
        path.lineTo(0.88f * w, 0.5f * h);
        path.close();
        return path;
    }
}
