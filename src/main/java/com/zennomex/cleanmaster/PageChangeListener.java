package com.zennomex.cleanmaster;

import androidx.viewpager.widget.ViewPager;

import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;

/**
 * Reports which content tab of the result page the user turns to, by its title.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FunctionResultActivity activity;
    public final String[] titles;

    public PageChangeListener(FunctionResultActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        // titles needs one entry per page. A shorter array throws on the later pages.
        CleanMasterUtils.reportLabelEvent(titles[position], "FUNCTION_COMPLETE");
    }
}
