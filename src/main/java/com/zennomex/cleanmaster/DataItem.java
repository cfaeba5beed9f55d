package com.zennomex.cleanmaster;

import java.io.Serializable;

/** One keyed value handed out by ItemDispatcher and kept with its index by PersistedItem. */
public class DataItem implements Serializable {
    /**
     * Both fields are Strings, so the whole item can be serialized for PersistedItem.
     */
    public String key;
    public String value;

    public DataItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
