/*
 * Serializable pairing of a DataItem with its index and an enabled flag that starts false, since
 * the constructor does not set it.
 */
package com.zennomex.cleanmaster;

import java.io.Serializable;

public class PersistedItem implements Serializable {

    public DataItem item;
    public int index;
    public boolean enabled;

    public PersistedItem(DataItem item, int index) {
        this.item = item;
        this.index = index;
    }

}
