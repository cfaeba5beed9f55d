package com.zennomex.cleanmaster;

import android.graphics.drawable.Drawable;

/**
 * One find of a scan: an app or a cache, its size in MB and whether it is selected for cleaning.
 */
public class JunkItem {
    public String packageName;
    public String label;
    public Drawable icon;
    public double size;
    /**
     * New finds start selected, so a scan's first total covers every item.
     */
    public boolean checked = true;
}
