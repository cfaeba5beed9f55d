package com.zennomex.cleanmaster;

import android.animation.ValueAnimator;

/**
 * Fades the owner's view in or out; the view is shown before a fade in and hidden only when a
 * fade out ends.
 */
public class ViewVisibilityAnimator {
    public final FadeViewHolder owner;
    public final long duration;

    public ViewVisibilityAnimator(FadeViewHolder owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    public ValueAnimator show() {
        owner.setShown(true);
        ValueAnimator animator = fade(owner.view.getAlpha(), 1f);
        animator.start();
        return animator;
    }

    public ValueAnimator hide() {
        ValueAnimator animator = fade(owner.view.getAlpha(), 0f);
        animator.addListener(new HideOnAnimationEndListener(this));
        animator.start();
        return animator;
    }

    public ValueAnimator fade(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new AlphaUpdateListener(owner));
        return animator;
    }
}
