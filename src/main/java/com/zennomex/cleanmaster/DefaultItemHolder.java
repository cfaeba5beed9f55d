/*
 * Item holder for FragmentTabItem that adds nothing to BaseItemHolder beyond a type constant of 0.
 */
package com.zennomex.cleanmaster;

import android.content.Context;

public class DefaultItemHolder extends BaseItemHolder<FragmentTabItem> {
    public static final int DEFAULT_TYPE = 0;

    public DefaultItemHolder(Context context) {
        super(context);
    }
}
