/*
 * Renders one NativeUnifiedADData native ad. findViews looks up the media, cover, container, text
 * and action views from the layout, and bindAd shows either the video media view or a Glide-loaded
 * cover image, fills title and description and registers the clickable views with the ad.
 * checkExposure and the two clickable helpers then limit which of those views respond to taps,
 * using clickFlags and enabledFlags inherited from AdBaseView, optionally after a delay.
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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：原生广告view
 */
public class NativeAdItemView extends AdBaseView {
    public MediaView mediaView;
    public ImageView imageView;
    public NativeAdContainer adContainer;
    public TextView primaryTextView;
    public TextView secondaryTextView;
    public ViewGroup actionArea;

    @Override
    public int getLayoutId() {
        return R.layout.m_layout_native_ad_item ;
    }

    @Override
    public void findViews() {
        mediaView = findViewById(R.id.mMediaView);
        imageView = findViewById(R.id.mCoverView);
        adContainer = findViewById(2131296722);
        primaryTextView = findViewById(R.id.mTextPrimary);
        secondaryTextView = findViewById(R.id.mTextSecondary);
        actionArea = findViewById(R.id.mCallToActionLayout);
    }

    public NativeAdItemView(@NonNull Context context) {
        super(context);
    }

    /**
     * findViews must have run first, since every view field is used here. Pattern type 2 is
     * handled as video; every other type shows the cover image.
     */
    public void bindAd(Context context, NativeUnifiedADData ad) {
        if (ad.getAdPatternType() == 2) {
            mediaView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {// 图片素材
            mediaView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(AppUtils.appContext).load(ad.getImgUrl()).into(imageView);
        }

        primaryTextView.setText(ad.getTitle());
        secondaryTextView.setText(ad.getDesc());

        // The two text views and the action area are always registered; the cover image is added
        // only for pattern types 1 and 4.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(primaryTextView);
        clickableViews.add(secondaryTextView);
        clickableViews.add(actionArea);
        // 可点击的图片素材增加点击事件
        if (ad.getAdPatternType() == 1 || ad.getAdPatternType() == 4) {
            clickableViews.add(imageView);
        }
        ad.bindAdToView(context, adContainer, null, clickableViews);

        // For video, the media view is bound after bindAdToView, with muted autoplay, no user
        // controls and a detail page that plays with sound; setVideoMute then keeps inline
        // playback silent.
        if (ad.getAdPatternType() == 2) {
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(false)
                    .setNeedCoverImage(true)
                    .setNeedProgressBar(true)
                    .setEnableDetailPage(true)
                    .setEnableUserControl(false)
                    .build();
            ad.bindMediaView(mediaView, videoOption, null);
            ad.setVideoMute(true);
        }
        ad.setNativeAdEventListener(new NativeAdEventAdapter());
    }

    @Override
    public boolean checkExposure() {
        // Returns false and changes nothing when no ad data is set; otherwise returns true after
        // arranging clickability.
        if (adData == null) {
            return false;
        }

        // Example: delaySeconds 3 disables all four views now and posts ClickEnableTask to run
        // after 3000 ms; with 0 the flag-based state is applied at once.
        if (delaySeconds > 0) {
            setClickableAll(false);// 设置不可点击
            new Handler().postDelayed(new ClickEnableTask(this), delaySeconds * 1000);
        } else {
            applyClickableState();
        }
        return true;

    }

    /**
     * Passing false disables all four views; passing true enables them and then lets
     * applyClickableState narrow them, so the end state follows the flags rather than being fully
     * clickable.
     */
    public final void setClickableAll(boolean clickable) {
        primaryTextView.setClickable(clickable);
        secondaryTextView.setClickable(clickable);
        imageView.setClickable(clickable);
        actionArea.setClickable(clickable);
        if (clickable) {// 按点击区域重新设置可点击状态
            applyClickableState();
        }
    }

    public final void applyClickableState() {
        int clickAreaType = clickFlags;

        // clickFlags is a bit mask where 0xF means every area: bit 0x4 keeps the cover image and
        // bit 0x8 keeps both text views, while the action area is disabled whenever the mask is
        // not 0xF. This branch only disables views, so a view already disabled stays disabled even
        // if its bit is set; for example 0x4 on fully enabled views leaves only the image
        // clickable.
        if (host.isEnabled(enabledFlags)) {
            if (clickAreaType != 0xF) {// 并非全部区域可点击
                actionArea.setClickable(false);
                if ((clickAreaType & 0x4) != 0x4) {
                    imageView.setClickable(false);
                }
                if ((clickAreaType & 0x8) != 0x8) {
                    primaryTextView.setClickable(false);
                    secondaryTextView.setClickable(false);
                }
            }
        } else {
            // When the area is not limited, all four views are clickable.
            actionArea.setClickable(true);
            primaryTextView.setClickable(true);
            secondaryTextView.setClickable(true);
            imageView.setClickable(true);
        }
    }
}
