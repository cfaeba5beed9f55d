/*
 * Builds a native ad card. findViews looks up the icon, title, description, image, video and
 * container views. bindAd fills them from the ad data according to its pattern type and registers
 * them as click targets with the ad SDK. showAd then decides which of these views accept touches.
 * Clickability is driven by the inherited clickFlags, enabledFlags and delaySeconds: during a
 * delay every view is blocked, and afterwards updateClickable narrows the clickable set.
 */
package com.zennomex.cleanmaster;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public  class NativeAdView extends AdBaseView {
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;
    public ImageView imageView;
    public ViewGroup clickContainer;
    public NativeAdContainer adContainer;//广点通继承的viewGroup
    public MediaView mediaView;
    @Override
    public void findViews() {
        clickContainer = findViewById(R.id.clicks);
        mediaView = findViewById(R.id.gdt_media_view);

        imageView = findViewById(R.id.visual);
        adContainer = findViewById(R.id.native_ad_container);
        iconView = findViewById(R.id.icon);

        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
    }

    @Override
    public boolean showAd() {
        // Without bound ad data there is nothing to show, so the caller gets false and no view's
        // clickability changes.
        if (adData == null) {
            return false;
        }
        if (delaySeconds > 0) {
            // 延迟期间禁止点击，到时后恢复
            setAllClickable(false);
            // The Handler binds to the calling thread's looper, so showAd must run on a thread
            // that has one. delaySeconds is converted to milliseconds, so 3 becomes 3000.
            new Handler().postDelayed(() -> setAllClickable(true), delaySeconds * 1000);
        } else {
            updateClickable();
        }
        return true;
    }

    /**
     * Sets the same flag on all five click targets. On true it then runs updateClickable, so
     * re-enabling still honours the area mask instead of leaving everything clickable.
     */
    public final void setAllClickable(boolean clickable) {
        iconView.setClickable(clickable);
        titleView.setClickable(clickable);
        descView.setClickable(clickable);
        imageView.setClickable(clickable);
        clickContainer.setClickable(clickable);
        if (clickable) {
            updateClickable();
        }
    }

    /**
     * Bit 0x2 is the icon, 0x4 the image, and 0x8 the title and description. Only 0xf keeps the
     * container clickable. For example, 0x6 allows only the icon and the image. If the host switch
     * is off, every view is clickable.
     */
    public final void updateClickable() {
        int areaFlags = clickFlags;
        //判断開關
        if (host.isEnabled(enabledFlags)) {
            if (areaFlags != 0xf) {//01111
                clickContainer.setClickable(false);
                // Example: 0xb (1011) has 0x2 and 0x8 set but not 0x4, so the container and the
                // image are turned off while the icon, title and description keep their current
                // state.
                if ((areaFlags & 0x2) != 0x2) {//10
                    iconView.setClickable(false);
                }
                if ((areaFlags & 0x4) != 0x4) {//100
                    imageView.setClickable(false);
                }

                if ((areaFlags & 0x8) != 0x8) {//1000
                    titleView.setClickable(false);
                    descView.setClickable(false);
                }
            }
        } else {
            iconView.setClickable(true);
            titleView.setClickable(true);
            descView.setClickable(true);
            imageView.setClickable(true);
            clickContainer.setClickable(true);
        }
    }

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public void bindAd(Context context, NativeUnifiedADData adData) {
        // Pattern types 1 and 2 show the static image, and type 4 clears the image and shows only
        // the icon and text. Any other type leaves the views' content untouched but is still bound
        // below.
        int patternType = adData.getAdPatternType();
        if (patternType == 1 || patternType == 2) {
            mediaView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            loadIcon(iconView, adData.getIconUrl());
            Glide.with(host.appContext)
                    .load(adData.getImgUrl())
                    .into(imageView);
            titleView.setText(adData.getTitle());
            descView.setText(adData.getDesc());
        } else if (patternType == 4) {
            loadIcon(iconView, adData.getIconUrl());
            imageView.setImageBitmap(null);
            titleView.setText(adData.getTitle());
            descView.setText(adData.getDesc());
        }

        // All five views are registered as click targets here regardless of the area flags; which
        // of them take touches is decided afterwards through setClickable in showAd.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(iconView);
        clickableViews.add(titleView);
        clickableViews.add(descView);
        clickableViews.add(imageView);
        clickableViews.add(clickContainer);
        adData.bindAdToView(context, adContainer, null, clickableViews);
        // A new listener with empty callbacks is attached for every bound ad.
        adData.setNativeAdEventListener(new NativeAdEventListener());
        // Type 2 went through the image branch above, so the image is hidden again here and the
        // media view takes its place for video.
        if (adData.getAdPatternType() == 2) {
            imageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);

            VideoOption.Builder builder = new VideoOption.Builder();
            // 自动播放策略
            builder.setAutoPlayPolicy(1)
                    // 播放时静音
                    .setAutoPlayMuted(true)
                    // 详情页不静音
                    .setDetailPageMuted(false)
                    // 使用封面图
                    .setNeedCoverImage(true)
                    // 显示进度条
                    .setNeedProgressBar(true)
                    // 开启视频详情页
                    .setEnableDetailPage(true)
                    // 不由用户控制播放
                    .setEnableUserControl(false);

            // Video events go to a listener whose callbacks are all empty.
            adData.bindMediaView(mediaView, builder.build(), new NativeAdVideoListener());
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.native_ad_view;
    }

    public final void loadIcon(ImageView target, String iconUrl) {
        // Icons get rounded corners with an 18-pixel radius. Loads go through the application
        // context, so Glide ties the request to the app's lifecycle rather than to this view's.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(18));
        Glide.with(host.appContext)
                .load(iconUrl)
                .apply(options)
                .into(target);


    }

    @Override
    public void onReset() {
        super.onReset();
    }

}
