package com.zennomex.cleanmaster;

import android.view.View;

/** Holds the view that ViewVisibilityAnimator fades in and out (AlphaUpdateListener sets its alpha). */
public class FadeViewHolder {
    public final View view;

    public FadeViewHolder(View view) {
        this.view = view;
    }

    /** Shown is VISIBLE, hidden is GONE. */
    public void setShown(boolean shown) {
        // GONE, not INVISIBLE, so a hidden view gives up its layout space.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
