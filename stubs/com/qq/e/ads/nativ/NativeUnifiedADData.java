// Stand-in for Tencent GDT's native ad data (com.qq.e.ads.nativ.NativeUnifiedADData): the ad's
// texts, image urls and pattern type as set by its creator; binding keeps the views, option and listeners.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    /** 1 two-image, 2 video, 4 single image with icon and texts. */
    public int adPatternType;
    public String title;
    public String desc;
    public String iconUrl;
    public String imgUrl;

    public NativeAdContainer container;
    public List<View> clickableViews;
    public NativeADEventListener eventListener;
    public MediaView mediaView;
    public VideoOption videoOption;
    public NativeADMediaListener mediaListener;
    public boolean videoMuted;
    public boolean destroyed;

    public int getAdPatternType() {
        return adPatternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Keeps only the container and views; the real SDK also registers clicks and exposure on them.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickableViews) {
        this.container = container;
        this.clickableViews = clickableViews;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        this.mediaView = mediaView;
        this.videoOption = option;
        this.mediaListener = listener;
    }

    public void setVideoMute(boolean mute) {
        videoMuted = mute;
    }

    public void destroy() {
        destroyed = true;
    }
}
