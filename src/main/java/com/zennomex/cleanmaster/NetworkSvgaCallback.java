package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;

/**
 * Plays the network acceleration animation (ws.svga) of NetworkAccelerationActivity.
 */
public class NetworkSvgaCallback extends SvgaLoadCallback {
    public NetworkSvgaCallback(NetworkAccelerationActivity activity) {
        super(activity.svgaView);
    }
}
