// Stand-in for Pangle's constants (com.bytedance.sdk.openadsdk.TTAdConstant): the show scenes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
