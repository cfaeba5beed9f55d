package com.zennomex.cleanmaster;

/**
 * One function card on the home screen: its title, icon and function.
 */
public class FunctionItem {
    /**
     * Resource ids for the card's title string and its icon drawable.
     */
    public int titleRes;
    public int iconRes;
    public ResultType type;

    public FunctionItem(int titleRes, int iconRes, ResultType type) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.type = type;
    }
}
