package com.zennomex.cleanmaster;

/** One red envelope recorded in the stored list (CleanMasterUtils.loadRedEnvelopes). */
public class RedEnvelope {
    /** Who sent it, as the chat shows. */
    public String title;
    /**
     * The envelope's text, shown below the sender in the details list.
     */
    public String content;
    /** When it arrived, in milliseconds. */
    public long time;
}
