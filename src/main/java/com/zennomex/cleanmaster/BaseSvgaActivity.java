package com.zennomex.cleanmaster;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

/**
 * Result page that plays its animation before its content. Hooks in order: onPreCreate (extras,
 * ad slots) before the page is built, bindViews, initListeners (texts), then the animation of
 * getSvgaAssetName(); setContentLayout when it ends.
 */
public abstract class BaseSvgaActivity extends BaseActivity {
    public SVGAImageView svgaImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so the extras and ad slots are ready before
        // BaseActivity builds the page.
        onPreCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // This must come before bindViews and initData, which both use svgaImage.
        svgaImage = findViewById(R.id.svga_view);
        bindViews();
    }

    @Override
    public void initData() {
        initListeners();
        // The callback is set before decoding starts, so the end of playback cannot be missed.
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Only the end of playback brings in the content; pausing or repeating keeps the
                // animation on screen.
                setContentLayout();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        // The parsed animation goes to SvgaLoadCallback together with svgaImage.
        SVGAParser.Companion.shareParser().decodeFromAssets(getSvgaAssetName(), new SvgaLoadCallback(svgaImage));
    }

    public void onPreCreate() {
    }

    public void bindViews() {
    }

    public void initListeners() {
    }

    public abstract String getSvgaAssetName();

    /** The animation gives way to the content. */
    public void setContentLayout() {
        // Overrides that show the content keep this call, or the animation view stays on screen.
        svgaImage.setVisibility(View.GONE);
    }
}
