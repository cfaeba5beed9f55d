package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 17: StyledShapeView's 28 styles, picked through a theme, and its measure rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StyledShapeView view(int style) throws Exception {
        // The themes are named ShapeStyle0 to ShapeStyle27. A missing one throws
        // NoSuchFieldException and fails the test.
        int theme = R.style.class.getField("ShapeStyle" + style).getInt(null);
        // The view takes its style from the theme of the context it is given.
        return new StyledShapeView(new ContextThemeWrapper(app, theme));
    }

    @Test
    public void eachStyleDrawsAVisibleShapeOfItsOwnAt90px() throws Exception {
        int exactly = View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY);
        Map<String, Integer> seen = new HashMap<>();
        List<String> faults = new ArrayList<>();
        // A 7 x 4 grid of 100 px cells holds all 28 styles, each drawn 5 px in from its cell's
        // corner.
        Bitmap grid = Bitmap.createBitmap(7 * 100, 4 * 100, Bitmap.Config.ARGB_8888);
        Canvas gridCanvas = new Canvas(grid);
        gridCanvas.drawColor(Color.DKGRAY);
        for (int style = 0; style < 28; style++) {
            StyledShapeView view = view(style);
            view.measure(exactly, exactly);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int[] pixels = new int[90 * 90];
            bitmap.getPixels(pixels, 0, 90, 0, 0, 90, 90);
            StringBuilder mask = new StringBuilder();
            int filled = 0;
            for (int p : pixels) {
                // Only pixels more than half opaque count as drawn.
                boolean on = Color.alpha(p) > 127;
                mask.append(on ? '1' : '0');
                filled += on ? 1 : 0;
            }
            // Visible: between 5% and 95% of the square, so neither a speck nor a blank fill.
            if (filled < 405 || filled > 7695) {
                // Out of 8100 pixels, 5% is 405 and 95% is 7695.
                faults.add("style " + style + " fills " + filled + " px");
            }
            // The on/off mask is the key, so two styles with identical coverage are reported as
            // duplicates.
            Integer same = seen.put(mask.toString(), style);
            if (same != null) {
                faults.add("style " + style + " draws the same as style " + same);
            }
            gridCanvas.drawBitmap(bitmap, (style % 7) * 100 + 5, (style / 7) * 100 + 5, null);
        }
        // The grid is saved only for a person to look at; nothing asserts on it.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/shapes.png")) {
            grid.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Compared as a string so that a failure lists every fault at once.
        assertEquals("[]", faults.toString());
    }

    @Test
    public void measuresExactlyCapsAtMostAndDefaultsTo30dpAtTheTruncatedDensity() throws Exception {
        // The expected default is 30dp x 2, the density truncated to a whole number = 60 px.
        app.getResources().getDisplayMetrics().density = 2.75f;
        StyledShapeView view = view(4);
        int atMost = View.MeasureSpec.makeMeasureSpec(45, View.MeasureSpec.AT_MOST);
        view.measure(View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY), atMost);
        assertEquals(90, view.getMeasuredWidth());
        // AT_MOST caps the 60 px default at 45; EXACTLY keeps 90.
        assertEquals(45, view.getMeasuredHeight());
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // A 500 px AT_MOST bound leaves the 60 px default unchanged.
        view.measure(unspecified, View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(60, view.getMeasuredWidth());
        assertEquals(60, view.getMeasuredHeight());
    }
}
