package com.zennomex.cleanmaster;

/** The splash ad a provider's splash loader gives (AdProviderFactory.createSplashAd). */
public abstract class SplashAdResult extends SplashAd {
}
