package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A spring scene: two mountains under the sun. */
public class ChunjingDrawer extends ShapeDrawer {
    @Override
    public Path buildShape() {
        float w = width();
        float h = height();
        Path path = new Path();
        // The mountains are one outline from the bottom-left corner over peaks at 0.35w and 0.7w
        // to the bottom-right corner.
        path.moveTo(0, h);
        path.lineTo(0.35f * w, 0.35f * h);
        path.lineTo(0.55f * w, 0.65f * h);
        path.lineTo(0.7f * w, 0.5f * h);
        path.lineTo(w, h);
        path.close();
        // The sun sits above the right peak, with 30% of radius().
        path.addCircle(0.75f * w, 0.2f * h, 0.3f * radius(), Path.Direction.CW);
        return path;
    }
}
