package com.zennomex.cleanmaster;

/** A loaded ad result that can show itself (a reward or full-screen video). */
public interface ShowableAd {
    void show();
}
