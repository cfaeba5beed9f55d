package com.zennomex.cleanmaster;

import android.graphics.Path;

/** A flower: round petals around a round heart. */
public class FlowerDrawer extends ShapeDrawer {
    public int petals = 5;

    @Override
    public Path buildShape() {
        float r = radius();
        float cx = width() / 2;
        float cy = height() / 2;
        Path path = new Path();
        // Each petal touches the edge of the largest circle in the view.
        float petal = 0.4f * r;
        for (int i = 0; i < petals; i++) {
            double angle = Math.toRadians(-90 + 360.0 * i / petals);
            // Angles step 360/petals from the top, so 5 petals sit 72° apart. Each centre is r -
            // petal out, so the petal's far edge lands on r.
            path.addCircle(cx + (float) ((r - petal) * Math.cos(angle)), cy + (float) ((r - petal) * Math.sin(angle)), petal, Path.Direction.CW);
        }
        path.addCircle(cx, cy, 0.45f * r, Path.Direction.CW);
        return path;
    }
}
