package com.zennomex.cleanmaster;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of a tab pager, in order, with the context their fragments are made in.
 */
public class BaseItemHolder<T> extends ArrayList<T> {
    /**
     * Set once, and every page's fragment is made with this same context.
     */
    public final Context context;

    public BaseItemHolder(Context context) {
        this.context = context;
    }
}
