package com.zennomex.cleanmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A native ad card: inflates its layout, finds its views, and is shown with showAd once adData is
 * set. delaySeconds keeps every view unclickable that long after showing; clickFlags picks the
 * clickable areas while the host's switch enabledFlags is on.
 */
public abstract class AdBaseView extends FrameLayout {
    /** What the card needs from the app: its context and the click-area switches. */
    public static class Host {
        public final Context appContext;
        /** Switched-on click-area rules, a bit each. */
        public int switches;

        public Host(Context appContext) {
            this.appContext = appContext;
        }

        public boolean isEnabled(int flags) {
            // True only when every bit of flags is on: flags 0b0110 with switches 0b0111 gives
            // true, with switches 0b0101 false.
            return (switches & flags) == flags;
        }
    }

    public Host host;
    public NativeUnifiedADData adData;
    public int delaySeconds;
    public int clickFlags;
    public int enabledFlags;

    public AdBaseView(Context context) {
        super(context);
        // Host keeps the application context, not the activity.
        host = new Host(context.getApplicationContext());
        // Inflated with attachToRoot so the layout's views are children of this card before
        // findViews looks them up.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        findViews();
    }

    public abstract int getLayoutId();

    public abstract void findViews();

    /** Shows the bound ad with its click rules; false when there is no ad data. */
    public boolean showAd() {
        return checkExposure();
    }

    public boolean checkExposure() {
        return false;
    }

    /** Lets the card go for another ad. */
    public void onReset() {
        adData = null;
    }
}
