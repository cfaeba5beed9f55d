package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;

/**
 * Plays the junk clean animation of JunkCleanerResultActivity.
 */
public class SvgaLoadCallback2 extends SvgaLoadCallback {
    public SvgaLoadCallback2(JunkCleanerResultActivity activity) {
        super(activity.svgaView);
    }
}
