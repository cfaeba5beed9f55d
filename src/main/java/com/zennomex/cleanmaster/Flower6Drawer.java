package com.zennomex.cleanmaster;

/** A flower of six petals. */
public class Flower6Drawer extends FlowerDrawer {
    public Flower6Drawer() {
        petals = 6;
    }
}
