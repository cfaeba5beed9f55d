package com.zennomex.cleanmaster;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennomex.cleanmaster.ui.function.FunctionActivity;
import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;
import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;
import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;
import com.zennomex.cleanmaster.ui.junk.wechat.WechatCleanActivity;
import com.zennomex.cleanmaster.ui.protection.ProtectionActivity;

/**
 * The floating window's content: a state dot, an icon and a tip. A tip folds away after a while;
 * a tap opens the screen of functionType (the protection screen for a permission warning) and
 * hides the window.
 */
public class FloatingView extends LinearLayout implements View.OnClickListener {

    /** How long a tip stays before the view folds back to its dot and icon. */
    public static final long TIP_MILLIS = 8000;

    public Indicator indicator;
    public ImageView iconView;
    public TextView messageView;
    public ResultType functionType = ResultType.PHONE_BOOSTER;
    /** The trigger that showed the view (see FloatingWindowManager.showFloatingWindow). */
    public int source;
    /**
     * A main-looper handler, so the fold-away runs on the UI thread. setMessage clears everything
     * pending on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public FloatingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = CleanMasterUtils.dpToPxApp(6);
        // The right padding is twice the left: 12dp against 6dp.
        setPadding(padding, 0, padding * 2, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(CleanMasterUtils.dpToPxApp(16));
        setBackground(background);

        indicator = new Indicator(context);
        int dot = CleanMasterUtils.dpToPxApp(8);
        addView(indicator, new LayoutParams(dot, dot));
        iconView = new ImageView(context);
        int icon = CleanMasterUtils.dpToPxApp(24);
        LayoutParams iconParams = new LayoutParams(icon, icon);
        iconParams.leftMargin = padding;
        iconView.setImageResource(R.drawable.ic_float_booster);
        addView(iconView, iconParams);
        messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setTextSize(12);
        messageView.setPadding(padding, 0, 0, 0);
        addView(messageView);
        // Starts green with no tip, showing only the dot and the icon.
        indicator.setState(true);
        setMessage(null);
        setOnClickListener(this);
    }

    /** A null message shows only the dot and the icon. */
    public void setMessage(String message) {
        // Drops any earlier fold-away, so a new tip gets its full TIP_MILLIS and not what was left
        // of the old one's time.
        handler.removeCallbacksAndMessages(null);
        messageView.setText(message);
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        if (message != null) {
            // Only the text folds away; the dot and the icon stay.
            handler.postDelayed(() -> messageView.setVisibility(GONE), TIP_MILLIS);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        Intent intent;
        // A permission warning (source 2) takes priority over functionType and opens the
        // protection screen.
        if (source == 2) {
            intent = new Intent(context, ProtectionActivity.class);
        } else if (functionType == ResultType.WECHAT_CLEAN) {
            intent = new Intent(context, WechatCleanActivity.class);
        } else if (functionType == ResultType.SHORT_VIDEO_CLEAN) {
            intent = new Intent(context, ShortVideoActivity.class);
        } else if (functionType == ResultType.NETWORK_ACCELERATION) {
            intent = new Intent(context, NetworkAccelerationActivity.class);
        } else if (functionType == ResultType.UNINSTALL) {
            // Uninstall skips the scan page and opens its result page directly.
            intent = new Intent(context, FunctionResultActivity.class);
        } else {
            intent = new Intent(context, FunctionActivity.class);
            // Only the scan page gets the page type. Every target gets the result type below.
            intent.putExtra("key_function_page_type", functionType);
        }
        intent.putExtra("key_function_result_type", functionType);
        // NEW_TASK is needed because the view's context need not be an activity when it sits in a
        // floating window.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The window is hidden after every tap, whichever screen was opened.
        FloatingWindowManager.getInstance().hideFloatingWindow();
    }

    /** A round dot: green when all is well, orange while a tip warns. */
    public static class Indicator extends View {
        public Indicator(Context context) {
            super(context);
        }

        public void setState(boolean normal) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(normal ? 0xFF27AE60 : 0xFFF39C12);
            setBackground(dot);
        }
    }
}
