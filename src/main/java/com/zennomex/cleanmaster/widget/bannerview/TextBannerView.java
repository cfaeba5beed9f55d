package com.zennomex.cleanmaster.widget.bannerview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one line of text at a time and turns to the next every few seconds between start and
 * stop. The page fills viewFlipper with one text view per entry of textList, styled by the fields.
 */
public class TextBannerView extends FrameLayout {
    /**
     * Milliseconds between flips, so each line stays for three seconds.
     */
    public static final int INTERVAL = 3000;

    public List<String> textList;
    public ViewFlipper viewFlipper;
    public boolean singleLine = true;
    public int textColor = 0xFF333333;
    public float textSize = 14f;
    public int textGravity = Gravity.CENTER;
    public int paintFlags = Paint.ANTI_ALIAS_FLAG;
    public int textStyle = Typeface.NORMAL;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewFlipper = new ViewFlipper(context);
        viewFlipper.setFlipInterval(INTERVAL);
        viewFlipper.setInAnimation(context, android.R.anim.fade_in);
        viewFlipper.setOutAnimation(context, android.R.anim.fade_out);
        // The flipper fills the whole banner. Text views go into viewFlipper, not into this
        // layout, or they would not take part in flipping.
        addView(viewFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        // Only automatic turning is toggled here. The entries already in viewFlipper stay as they
        // are.
        viewFlipper.startFlipping();
    }

    public void stop() {
        viewFlipper.stopFlipping();
    }
}
