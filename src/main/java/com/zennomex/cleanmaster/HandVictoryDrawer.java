package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** A hand showing the victory sign: palm and two raised fingers. */
public class HandVictoryDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // The palm: a rounded rectangle over the lower half, from 0.2w to 0.8w.
        path.addRoundRect(new RectF(0.2f * w, 0.5f * h, 0.8f * w, h), 0.1f * w, 0.1f * w, Path.Direction.CW);
        // Each finger is a closed outline: a slanted side going up, a rounded tip, and a side
        // coming back down into the palm.
        path.moveTo(0.25f * w, 0.6f * h);
        path.lineTo(0.1f * w, 0.05f * h);
        path.quadTo(0.2f * w, 0, 0.3f * w, 0.05f * h);
        path.lineTo(0.45f * w, 0.55f * h);
        path.close();
        path.moveTo(0.55f * w, 0.55f * h);
        path.lineTo(0.7f * w, 0.05f * h);
        path.quadTo(0.8f * w, 0, 0.9f * w, 0.05f * h);
        path.lineTo(0.75f * w, 0.6f * h);
        path.close();
        return path;
    }
}
