package com.zennomex.cleanmaster;

import android.graphics.Path;
import android.graphics.RectF;

/** The Colosseum: a wall with two rows of three arches cut out. */
public class ColosseumDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // Even-odd filling makes the arches drawn inside the wall come out as holes.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(0, h);
        path.lineTo(0, 0.15f * h);
        path.quadTo(0.5f * w, 0, w, 0.15f * h);
        path.lineTo(w, h);
        path.close();
        // Each arch is 0.2w wide and starts 0.3w after the one before, at 0.1w, 0.4w and 0.7w,
        // leaving 0.1w at each side.
        float archWidth = 0.2f * w;
        float archHeight = 0.25f * h;
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                float left = 0.1f * w + col * 0.3f * w;
                // The rows start at 0.3h and 0.65h, and arches 0.25h tall end at 0.55h and 0.9h.
                float top = 0.3f * h + row * 0.35f * h;
                path.moveTo(left, top + archHeight);
                // This draws the upper half of an oval half the arch's height, sweeping 180° from
                // the left side; forceMoveTo is false, so a line joins it from the bottom-left
                // corner.
                path.arcTo(new RectF(left, top, left + archWidth, top + archHeight / 2), 180, 180, false);
                path.lineTo(left + archWidth, top + archHeight);
                path.close();
            }
        }
        return path;
    }
}
