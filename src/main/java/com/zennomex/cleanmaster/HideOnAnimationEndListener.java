package com.zennomex.cleanmaster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final ViewVisibilityAnimator animator;

    public HideOnAnimationEndListener(ViewVisibilityAnimator viewVisibilityAnimator) {
        this.animator = viewVisibilityAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.owner.setShown(false);
    }
}
