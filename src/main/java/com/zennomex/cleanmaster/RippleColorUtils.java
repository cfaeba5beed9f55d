/*
 * Static helpers for ripple colors. The predefined state arrays name the touch states that colors
 * are looked up under: pressed, focused, hovered and selected, alone or combined. doubleAlpha
 * doubles a color's alpha. isEnabledAndActive tests a view's state set. sanitizeColor turns a null
 * color list into transparent and logs a warning for a setup that finishes ripples poorly on API
 * 22–27. The methods share no state apart from these constant arrays and the log tag.
 */
package com.zennomex.cleanmaster;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

/**
 * 用于处理涟漪色的工具类。
 *
 * <p>提供涟漪状态数组和辅助方法，用于在不同触摸状态（按下、聚焦、悬停等）
 * 下检查涟漪状态、检查涟漪颜色以及处理涟漪透明度。</p>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RippleColorUtils {

    /**
     * 按下的涟漪状态。
     */
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};

    /**
     * 表示当前悬停和聚焦。
     */
    public static final int[] STATE_HOVERED_FOCUSED = {android.R.attr.state_hovered, android.R.attr.state_focused};

    /**
     * 聚焦的涟漪状态。
     */
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};

    /**
     * 悬停的涟漪状态。
     */
    public static final int[] STATE_HOVERED = {android.R.attr.state_hovered};

    /**
     * 选中状态下按下的涟漪状态。
     */
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};

    /**
     * 选中状态下悬停、聚焦的涟漪状态。
     */
    public static final int[] STATE_SELECTED_HOVERED_FOCUSED = {
            android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};

    /**
     * 选中状态下聚焦的涟漪状态。
     */
    public static final int[] STATE_SELECTED_FOCUSED = {
            android.R.attr.state_selected, android.R.attr.state_focused};

    /**
     * 选中状态下悬停的涟漪状态。
     */
    public static final int[] STATE_SELECTED_HOVERED = {
            android.R.attr.state_selected, android.R.attr.state_hovered};

    /**
     * 选中状态下的涟漪状态。
     */
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};

    /**
     * 启用且按下的涟漪状态。
     */
    public static final int[] STATE_ENABLED_PRESSED = {
            android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * Log tag taken from the class's simple name, used by the warning in sanitizeColor.
     */
    @VisibleForTesting
    public static final String TAG = RippleColorUtils.class.getSimpleName();

    /**
     * 获取给定状态的颜色，应用 2 倍透明度（上限为 255）。
     *
     * @param colorStateList 颜色状态列表（可能为 null）
     * @param stateSet       用于获取颜色的状态集合
     * @return 应用 2 倍透明度后的颜色
     */
    @ColorInt
    public static int doubleAlpha(@Nullable ColorStateList colorStateList, int[] stateSet) {
        // A null list leaves color at 0, which is fully transparent, and doubling zero alpha keeps
        // it transparent.
        int color = 0;
        if (colorStateList != null) {
            // Colors not matched by stateSet fall back to the list's default color.
            color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        // Only the alpha changes: alpha 64 becomes 128, and alpha 200 would become 400 but is
        // capped at 255; the RGB channels are kept.
        return ColorUtils.setAlphaComponent(color, Math.min(2 * Color.alpha(color), 255));
    }

    /**
     * 检查当前涟漪状态集是否同时处于启用状态和激活状态
     * （聚焦、按下或悬停）。
     *
     * @param stateSet 视图的当前涟漪状态集
     * @return 当视图同时启用且激活时返回 true，否则返回 false
     */
    public static boolean isEnabledAndActive(@NonNull int[] stateSet) {
        // Order in the array does not matter; each flag is set once any matching entry appears.
        boolean isEnabled = false;
        boolean isActive = false;

        // A state can only set one flag per pass, because state_enabled is checked first and the
        // active states are tested only in the else branch.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                isEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                isActive = true;
            }
        }

        // For example, {state_enabled, state_pressed} gives true, while {state_pressed} alone
        // gives false because enabled is missing.
        return isEnabled && isActive;
    }

    /**
     * 检查涟漪颜色状态列表。
     *
     * <p>在 API 22 到 27 上，若默认颜色透明而启用按下状态的颜色不透明，则输出警告。</p>
     *
     * @param colorStateList 待检查的颜色状态列表（可能为 null）
     * @return 原颜色状态列表（null 输入时返回透明）
     */
    @NonNull
    public static ColorStateList sanitizeColor(@Nullable ColorStateList colorStateList) {
        // A null input never reaches the caller; it becomes a single transparent color for all
        // states.
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // The warning fires only on API levels 22 through 27, and only when the default color is
        // fully transparent while the enabled-and-pressed color has some alpha.
        if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27
                && Color.alpha(colorStateList.getDefaultColor()) == 0
                && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }

        // The same list instance is returned unchanged; the check only logs.
        return colorStateList;
    }
}
