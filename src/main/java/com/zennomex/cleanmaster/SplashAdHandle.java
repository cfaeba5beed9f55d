package com.zennomex.cleanmaster;

public class SplashAdHandle extends AdHandle {
    public SplashAdHandle(AdPlacement adPlacement) {
        super(SPLASH, adPlacement);
    }
}
