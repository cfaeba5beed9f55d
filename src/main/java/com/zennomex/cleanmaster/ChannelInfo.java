package com.zennomex.cleanmaster;

/**
 * The channel the app was published on, and whether ads are on for it.
 */
public class ChannelInfo {
    /**
     * There is one shared instance, which defaults to "official" with ads on until its fields are
     * changed.
     */
    public static final ChannelInfo instance = new ChannelInfo();

    public String channel = "official";
    public boolean enabled = true;

    public static ChannelInfo getInstance() {
        return instance;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
