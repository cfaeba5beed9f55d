package com.zennomex.cleanmaster;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves half the spacing on every side of each grid cell, so neighbouring cells are a full
 * spacing apart.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving. A spacing of 9 gives 4 per side, so cells sit 8 apart, and the outer
        // edge of the grid gets only the half.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
