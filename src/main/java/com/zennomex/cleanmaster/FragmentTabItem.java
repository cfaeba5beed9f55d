package com.zennomex.cleanmaster;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One tab: its title, its width as a share of the pager, and the fragment class with its arguments.
 */
public class FragmentTabItem {
    public final String title;
    public final float width;
    public final String className;
    public final Bundle args;

    public FragmentTabItem(String title, float width, String className, Bundle args) {
        this.title = title;
        this.width = width;
        this.className = className;
        this.args = args;
    }

    public Fragment instantiate(Context context) {
        // Builds a new fragment on each call. className must name a Fragment subclass that has a
        // public no-argument constructor.
        return Fragment.instantiate(context, className, args);
    }
}
