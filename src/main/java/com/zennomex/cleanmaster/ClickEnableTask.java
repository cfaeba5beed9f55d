package com.zennomex.cleanmaster;

/** Makes a native ad card's views clickable again once its click delay is over. */
public class ClickEnableTask implements Runnable {
    public final NativeAdItemView view;

    public ClickEnableTask(NativeAdItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Turns every view of the card back on at once.
        view.setClickableAll(true);
    }
}
