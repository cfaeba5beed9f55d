package com.zennomex.cleanmaster;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter that makes one fragment per FragmentTabItem; the titles feed the tab strip.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final BaseItemHolder<FragmentTabItem> pages;

    public TabPagerAdapter(FragmentManager fm, BaseItemHolder<FragmentTabItem> pages) {
        super(fm);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).instantiate(pages.context);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public float getPageWidth(int position) {
        return pages.get(position).width;
    }
}
