package com.zennomex.cleanmaster;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * 透明度动画更新监听器。
 *
 * <p>通过持有 {@link FadeViewHolder} 来访问目标 View，
 * 用于在透明度动画过程中实时更新 View 的 alpha 值。</p>
 */
public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /** 持有目标 View 的对象。 */
    public final FadeViewHolder holder;

    /**
     * The holder's view field is read on every frame rather than cached here, so it must be set
     * before the animation starts.
     */
    public AlphaUpdateListener(FadeViewHolder holder) {
        this.holder = holder;
    }

    /**
     * 动画帧更新回调。
     *
     * <p>从 ValueAnimator 获取当前动画值，
     * 并将其应用为目标 View 的 alpha 值。</p>
     *
     * @param animation 当前动画实例，用于获取动画值
     */
    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // 获取当前动画值
        float value = (float) animation.getAnimatedValue();
        // 将动画值应用为 View 的透明度
        holder.view.setAlpha(value);
    }
}
