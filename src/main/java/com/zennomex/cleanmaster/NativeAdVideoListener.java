/*
 * Receives the video lifecycle callbacks of a native video ad, from init and loading through
 * start, pause, resume, stop, completion, click and error. Every method body is empty, so the app
 * takes no action on any of these events.
 */
package com.zennomex.cleanmaster;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeAdVideoListener implements NativeADMediaListener {
    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoLoaded(int videoDuration) {

    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoClicked() {

    }


    @Override
    public void onVideoResume() {

    }
}
