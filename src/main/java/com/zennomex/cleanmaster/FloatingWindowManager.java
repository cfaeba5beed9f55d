/*
 * Decides when an overlay floating view appears and what it shows. scheduleCheck and
 * checkForegroundApp post message 0 carrying a source code (1 or 3) after a delay. The handler
 * checks the overlay permission and the KEY_FLOATING_WINDOW preference, then calls
 * showFloatingWindow, which builds the layout params once, picks text and icon by source, adds the
 * view and records the show time. That stored time gates every path against checkIntervalMillis.
 * checkForegroundApp also records the package of the most recently resumed activity and, when
 * KEY_FLOATING_WINDOW_AND_DESKTOP is set and that package is not a launcher, hides the window.
 */
package com.zennomex.cleanmaster;

import android.annotation.SuppressLint;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 悬浮窗
 */
public class FloatingWindowManager {

    /**
     * Created lazily by getInstance.
     */
    public static FloatingWindowManager instance;
    public WindowManager windowManager;
    public FloatingView floatingView;
    public WindowManager.LayoutParams layoutParams;
    /**
     * While true, showFloatingWindow returns without doing anything.
     */
    public boolean suspended;


    /**
     * Time in milliseconds of the last successful addView, written by showFloatingWindow.
     */
    public final long getLastShowTime() {
        return CleanMasterUtils.getLongPrefZero("float_window_show_time");
    }
    /**
     * Default 3,600,000 ms (one hour); checkForegroundApp replaces it when AdManager gives a
     * positive hour count.
     */
    public long checkIntervalMillis = 3600_000;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.obj holds the source code; source 3 is turned into 2, the permission warning,
            // when the required permissions are missing.
            if (msg.what == 0) {
                PermissionManager.getInstance();
                //没有悬浮窗权限时，不显示悬浮窗
                if (!CleanMasterUtils.canDrawOverlays(CleanMasterApp.instance)) {
                    // Pending show messages are dropped on every exit, so one burst of checks
                    // leads to at most one show attempt.
                    removeMessages(0);
                    return;
                }
                //没有开启悬浮窗开关时，不显示悬浮窗
                if (!HomeRedirectPolicy.active && CleanMasterUtils.getBooleanPref("KEY_FLOATING_WINDOW", false)) {
                    // The source was boxed by obtainMessage(0, source) and is unboxed here.
                    int source = (int) msg.obj;
                    if (source == 3 && !PermissionManager.getInstance().hasRequiredPermissions(CleanMasterApp.instance)) {
                        showFloatingWindow(2);
                    } else {
                        showFloatingWindow(source);
                    }
                }
                removeMessages(0);

            }

        }

    };


    /**
     * Double-checked creation under the class lock so that concurrent callers share one manager.
     */
    public static FloatingWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatingWindowManager.class) {
                if (instance == null) {
                    instance = new FloatingWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Showing means both the view and the window manager exist; hideFloatingWindow clears only the
     * view.
     */
    public boolean isShowing() {
        return floatingView != null && windowManager != null;
    }

    /**
     * Example: last shown two hours ago with a one-hour interval and nothing showing, so a
     * source-1 show is posted after 5 s.
     */
    public void scheduleCheck() {
        PermissionManager.getInstance();
        if (!CleanMasterUtils.canDrawOverlays(CleanMasterApp.instance)) {
            return;
        }
        if (System.currentTimeMillis() - getLastShowTime() > checkIntervalMillis) {
            if (!isShowing()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, 1), 5000);
            }
        }
    }

    /**
     * Cancels any pending show and clears the view's own handler before removing it; the window
     * manager is kept for reuse.
     */
    public void hideFloatingWindow() {
        handler.removeMessages(0);
        if (floatingView != null && windowManager != null) {
            floatingView.handler.removeCallbacksAndMessages(null);
            windowManager.removeView(floatingView);
            floatingView = null;
        }
    }

    public void checkForegroundApp() {
        if (AdManager.getFloatWindowIntervalHours() > 0) {
            //小时转换为毫秒
            checkIntervalMillis = (long) (AdManager.getFloatWindowIntervalHours() * 3600 * 1000);
        }
        if (System.currentTimeMillis() - getLastShowTime() > checkIntervalMillis) {
            if (!isShowing()) {
                // Source 3 means the random feature tip, posted after 1 s.
                handler.sendMessageDelayed(handler.obtainMessage(0, 3), 1000);
            }
        }
        //查询打开出现的事件,获取最新的一个打开的应用程序
        UsageStatsManager usageStatsManager = (UsageStatsManager) CleanMasterApp.instance.getSystemService(Context.USAGE_STATS_SERVICE);
        long ts = System.currentTimeMillis();
        UsageEvents.Event usageEvent = new UsageEvents.Event();
        //查询最近1秒钟之内的事件
        UsageEvents queryEvents = usageStatsManager.queryEvents(ts - 1000, ts);
        while (queryEvents.hasNextEvent()) {
            queryEvents.getNextEvent(usageEvent);
            if (usageEvent.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                ForegroundAppTracker.foregroundPackage = usageEvent.getPackageName();
            }
        }
        //获取主屏幕
        List<String> homeNames = new ArrayList<>();
        PackageManager pm = CleanMasterApp.instance.getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // Every package that can act as the home screen, used to tell launcher from app.
        List<ResolveInfo> homeActivities = pm.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : homeActivities) {
            homeNames.add(info.activityInfo.packageName);
        }
        if (!homeNames.contains(ForegroundAppTracker.foregroundPackage)) {
            if (CleanMasterUtils.getBooleanPref("KEY_FLOATING_WINDOW_AND_DESKTOP", false)) {
                // Removing the window is posted to the UI thread, because views may only be
                // touched from the thread that owns them.
                CleanMasterUtils.runOnUiThread(() -> {
                    PermissionManager.getInstance();
                    //有悬浮窗权限时，隐藏悬浮窗
                    if (CleanMasterUtils.canDrawOverlays(CleanMasterApp.instance)) {
                        getInstance().hideFloatingWindow();
                    }
                });
            }


        }

    }


    public void showFloatingWindow(int source) {
        if (suspended) {
            return;
        }
        // Second gate, for example last shown 30 minutes ago with a one-hour interval, so it
        // returns.
        if (System.currentTimeMillis() - getLastShowTime() < checkIntervalMillis) {
            return;
        }
        if (windowManager == null) {
            windowManager = (WindowManager) CleanMasterApp.instance.getSystemService(Context.WINDOW_SERVICE);
        }
        if (floatingView == null) {
            floatingView = new FloatingView(CleanMasterApp.instance);
        }
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // Height is 32 dp; y is two thirds down, for example 1600 px on a 2400 px screen.
            layoutParams.height = CleanMasterUtils.dpToPxApp(32.0F);
            //默认位置
            layoutParams.x = 0;
            layoutParams.y = CleanMasterUtils.getScreenHeight(CleanMasterApp.instance) * 2 / 3;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            // Not focusable and not touch-modal, so key input and touches outside the view still
            // reach the app underneath.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.format = PixelFormat.RGBA_8888;
            int type;
            // Android O and later accept only TYPE_APPLICATION_OVERLAY for app overlays; older
            // releases use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.type = type;
        }

        // Added only while detached, so a second call never adds the same view twice.
        if (floatingView.getParent() == null) {
            // Source 0 re-adds the view with whatever content it already has and reports nothing.
            if (source != 0) {
                floatingView.indicator.setState(false);
                String eventName = "手机加速";
                if (source == 2) {
                    floatingView.setMessage("权限受限，存在风险");
                    floatingView.iconView.setImageResource(2131230950);
                    eventName = "权限受限";
                } else if (source == 3) {
                    // 随机展示一条功能提示
                    String[] tips = floatingView.getResources().getStringArray(2130903040);
                    // Index runs from 0 to tips.length − 1; an index above 4 only sets the message
                    // and reports "null", leaving functionType and icon unchanged.
                    int index = new Random().nextInt(tips.length);
                    switch (index) {
                        case 0:
                            floatingView.functionType = ResultType.PHONE_BOOSTER;
                            floatingView.iconView.setImageResource(2131230956);
                            break;
                        case 1:
                            floatingView.functionType = ResultType.WECHAT_CLEAN;
                            floatingView.iconView.setImageResource(2131230981);
                            eventName = "微信清理";
                            break;
                        case 2:
                            floatingView.functionType = ResultType.UNINSTALL;
                            floatingView.iconView.setImageResource(2131230936);
                            eventName = "清理残留文件";
                            break;
                        case 3:
                            floatingView.functionType = ResultType.NETWORK_ACCELERATION;
                            floatingView.iconView.setImageResource(2131230957);
                            eventName = "网络加速";
                            break;
                        case 4:
                            floatingView.functionType = ResultType.SHORT_VIDEO_CLEAN;
                            floatingView.iconView.setImageResource(2131230945);
                            eventName = "短视频缓存过多";
                            break;
                        default:
                            eventName = "null";
                            break;
                    }
                    floatingView.setMessage(tips[index]);
                } else if (HomeRedirectPolicy.getMemoryUsage(CleanMasterApp.instance) >= 0.75) {
                    floatingView.setMessage("内存过高");
                    floatingView.iconView.setImageResource(2131230939);
                } else {
                    floatingView.indicator.setState(true);
                    floatingView.setMessage(null);
                    eventName = "null";
                }
                floatingView.source = source;
                CleanMasterUtils.reportLabelEvent(eventName, "1000001");
            }
            windowManager.addView(floatingView, layoutParams);
            // The show time is written only after addView, which restarts the interval.
            CleanMasterUtils.putLongPref("float_window_show_time", System.currentTimeMillis());
        }

    }


}
