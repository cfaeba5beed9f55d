package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** A musical note: head, stem and flag. */
public class NotesDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        path.addOval(new RectF(0.05f * w, 0.68f * h, 0.5f * w, 0.98f * h), Path.Direction.CW);
        path.addRect(0.4f * w, 0.05f * h, 0.5f * w, 0.8f * h, Path.Direction.CW);
        // The flag is its own contour, starting at the stem's top, (0.5w, 0.05h); close() returns
        // it there.
        path.moveTo(0.5f * w, 0.05f * h);
        path.cubicTo(0.6f * w, 0.25f * h, 0.95f * w, 0.3f * h, 0.85f * w, 0.6f * h);
        path.quadTo(0.8f * w, 0.4f * h, 0.5f * w, 0.35f * h);
        path.close();
        return path;
    }
}
