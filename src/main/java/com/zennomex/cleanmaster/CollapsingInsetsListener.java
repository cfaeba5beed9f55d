/*
 * Keeps a CollapsingToolbarLayout's stored window insets in step with what the system delivers,
 * using the Reflections helper on the layout's lastInsets field. The layout keeps the insets only
 * when it fits system windows, and otherwise keeps null. A new layout pass is requested only when
 * that value actually changes. The system window insets are then consumed, so they are not passed
 * further down.
 */
package com.zennomex.cleanmaster;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingInsetsListener implements OnApplyWindowInsetsListener {
    public final CollapsingToolbarLayout toolbarLayout;

    public CollapsingInsetsListener(CollapsingToolbarLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat insets) {
        // Null means the layout should apply no insets; it stays null unless fitsSystemWindows is
        // set.
        WindowInsetsCompat rootInsets = null;
        if (ViewCompat.getFitsSystemWindows(toolbarLayout)) {
            rootInsets = insets;
        }
        // Relayout is requested only when the value changes, so delivering the same insets again
        // does not trigger a layout pass.
        if (!ObjectsCompat.equals(Reflections.getField(CollapsingToolbarLayout.class, toolbarLayout, "lastInsets"), rootInsets)) {
            Reflections.setField(CollapsingToolbarLayout.class, toolbarLayout, "lastInsets", rootInsets);
            toolbarLayout.requestLayout();
        }
        // Consuming the insets here stops views further down from also applying the system window
        // insets.
        return insets.consumeSystemWindowInsets();
    }
}
