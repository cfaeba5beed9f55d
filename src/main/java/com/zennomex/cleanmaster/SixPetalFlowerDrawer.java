package com.zennomex.cleanmaster;

/** A flower of six petals. */
public class SixPetalFlowerDrawer extends FlowerDrawer {
    public SixPetalFlowerDrawer() {
        petals = 6;
    }
}
