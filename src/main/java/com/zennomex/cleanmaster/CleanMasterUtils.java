/*
 * Static helpers for an Android cleaner app: RTL-aware view edge and margin math, toasts and
 * main-thread posting, storage sizes and file deletion, MobclickAgent analytics events, vendor
 * checks and settings intents for auto-start, overlay and usage access, service start and binding,
 * and typed SharedPreferences access. Shared state lives in public static fields: one reused
 * Toast, the main Handler, the SharedPreferences instance and an application Context, each of
 * which must be assigned before the helpers that read it run. The preference helpers,
 * loadRedEnvelopes and the fallback in isAutoStartAllowed all go through prefs. The analytics
 * helpers use CleanMasterApp.appContext rather than this class's appContext. The manufacturer
 * checks feed the deferral predicates and mirror the manufacturer switches in getAutoStartIntent
 * and isAutoStartAllowed.
 */
package com.zennomex.cleanmaster;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.zennomex.cleanmaster.daemon.work.AbsWorkService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final holder of static methods and static fields; nothing here creates an instance, and all
 * state is class-wide.
 */
public final class CleanMasterUtils {
    /**
     * Threshold used by formatFileSize: a value moves up one unit only once it exceeds this, so
     * sizes from 901 to 1023 of a unit already show in the next unit as a number below 1.
     */
    static final int M = 900;
    /**
     * Divisor for each unit step in formatFileSize; binary steps, so 1 KB here is 1024 bytes.
     */
    static final int UNIT = 1024;

    public static Context appContext;
    public static String storagePath;
    public static boolean flagEnabled;
    public static String appChannel;
    /**
     * Single Toast shared by showToast and showToastText; it is created on first use and re-texted
     * afterwards, so a new message replaces the current one instead of queuing behind it.
     */
    public static Toast toast;

    /**
     * Handler that runOnUiThread posts to; it must be bound to the main looper and be set before
     * any call from a background thread, or that call throws.
     */
    public static Handler mainHandler;

    public static Class<? extends AbsWorkService> workServiceClass;

    public static String prefsName;
    /**
     * Backing store for every get/put preference helper below and for loadRedEnvelopes; it stays
     * null until assigned, and any helper that reads it fails before then.
     */
    public static SharedPreferences prefs;

    public static PopupWindow popupWindow;

    /**
     * Lower bound applied by clampMinInterval.
     */
    static final int MIN_INTERVAL = 60_000;

    /**
     * Boolean preference that isAutoStartAllowed falls back to when the vendor cannot be queried
     * directly.
     */
    static final String KEY_AUTO_START = "key_auto_start";
    /**
     * Preference key whose string value holds the JSON list that loadRedEnvelopes parses.
     */
    static final String KEY_EVENT_LIST = "red_envelope_list";

    public static Class targetClass;

    /**
     * Sums start and end margins, so in RTL the two sides swap but the sum is the same; a null
     * view gives 0. The view's layout params must be MarginLayoutParams, or the cast throws
     * ClassCastException.
     */
    public static int getHorizontalMargins(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginStart(params)
                + MarginLayoutParamsCompat.getMarginEnd(params);
    }

    /**
     * Returns the x of the view's start side in its parent: the right edge in RTL, the left edge
     * otherwise. With includePadding the value moves inward by the start padding. Example: left
     * 10, right 110, start padding 8; LTR gives 18, RTL gives 102.
     */
    public static int getStartEdge(View view, boolean includePadding) {
        if (view == null) {
            return 0;
        }
        if (isRtl(view)) {
            return includePadding
                    ? view.getRight() - getPaddingStartCompat(view)
                    : view.getRight();
        }
        return includePadding
                ? view.getLeft() + getPaddingStartCompat(view)
                : view.getLeft();
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Null-tolerant width; the value is 0 until the view has been laid out.
     */
    public static int getViewWidth(View view) {
        return view == null ? 0 : view.getWidth();
    }

    public static int getPaddingStartCompat(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    /**
     * Same cast rule as getHorizontalMargins: params must be MarginLayoutParams; a null view gives
     * 0.
     */
    public static int getMarginEnd(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginEnd(params);
    }

    /**
     * Mirror of getStartEdge for the end side: the left edge in RTL, the right edge otherwise,
     * pulled inward by the end padding when includePadding is set. Example: left 10, right 110,
     * end padding 6; LTR gives 104, RTL gives 16.
     */
    public static int getEndEdge(View view, boolean includePadding) {
        if (view == null) {
            return 0;
        }
        if (isRtl(view)) {
            return includePadding
                    ? view.getLeft() + getPaddingEndCompat(view)
                    : view.getLeft();
        }
        return includePadding
                ? view.getRight() - getPaddingEndCompat(view)
                : view.getRight();
    }

    private static int getPaddingEndCompat(View view) {
        return ViewCompat.getPaddingEnd(view);
    }

    /**
     * Start margin only; a null view gives 0, and the params must be MarginLayoutParams.
     */
    public static int getMarginStart(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginStart(params);
    }

    /**
     * Runs the task synchronously when already on the main thread, so it has finished when this
     * returns; from any other thread it is only queued, and it runs later.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Looks up three activity-manager transaction codes and sends one analytics event for each; a
     * code that cannot be found is reported as -1.
     */
    public static void reportTransactionCodes() {
        reportTransactionEvent("startServiceTransaction",
                getTransactionCode("TRANSACTION_startService", "START_SERVICE_TRANSACTION"));
        reportTransactionEvent("broadcastIntentTransaction",
                getTransactionCode("TRANSACTION_broadcastIntent", "BROADCAST_INTENT_TRANSACTION"));
        reportTransactionEvent("startInstrumentationTransaction",
                getTransactionCode("TRANSACTION_startInstrumentation", "START_INSTRUMENTATION_TRANSACTION"));
    }

    /**
     * Event value combines lowercased manufacturer, SDK level and code. Example: manufacturer
     * "Samsung", SDK 29, code 5 gives Transaction "samsung_29_5", Mode "samsung", Version "29".
     */
    public static void reportTransactionEvent(String eventId, int transaction) {
        HashMap<String, Object> eventObject = new HashMap<>();
        String brand = Build.MANUFACTURER;
        eventObject.put("Transaction", brand.toLowerCase() + "_" + Build.VERSION.SDK_INT + "_" + transaction);
        eventObject.put("Mode", brand.toLowerCase());
        eventObject.put("Version", String.valueOf(Build.VERSION.SDK_INT));
        MobclickAgent.onEventObject(CleanMasterApp.appContext, eventId, eventObject);
    }

    /**
     * Reads a static int constant by reflection from the first of two classes that has it, using
     * the first name on the Stub class and the second on the interface. Any failure in both
     * lookups, such as a missing class, a missing field or an access error, returns -1.
     */
    public static int getTransactionCode(String fieldNotFinal, String fieldFinal) {
        try {
            //如果 IActivityManager$Stub 没有获取到，则以IActivityManager 为基准获取
            Class<?> iSubClass = Class.forName("android.app.IActivityManager$Stub");
            Field field = iSubClass.getDeclaredField(fieldNotFinal);
            field.setAccessible(true);
            // The field is static, so the object passed to getInt is ignored.
            return field.getInt(iSubClass);
        } catch (Exception e) {
            try {
                Class<?> iClass = Class.forName("android.app.IActivityManager");
                Field field = iClass.getDeclaredField(fieldFinal);
                field.setAccessible(true);
                return field.getInt(iClass);
            } catch (Exception ex) {
                return -1;
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this always returns true there and
     * runtime checks start at 23.
     */
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the stored JSON string, which is "" when the key is absent, and maps it to a list
     * through JsonMapper with the element type taken from RedEnvelopeListToken. Returns null when
     * JsonMapper throws JsonFormatException.
     */
    public static List<RedEnvelope> loadRedEnvelopes() {
        try {
            String jsonStr = getStringPref(KEY_EVENT_LIST);
            JsonMapper mapper = new JsonMapper();
            return (List<RedEnvelope>) mapper.fromJson(jsonStr, new RedEnvelopeListToken().type);
        } catch (JsonFormatException e) {
            return null;
        }
    }

    /**
     * Missing fields fall back to the opt defaults: "" for strings, 0 for versionCode and false
     * for force. updateLogs is never null and is an empty list when the array is absent. Only text
     * that is not valid JSON makes this return null.
     */
    public static UpdateInfo parseUpdateInfo(String json) {
        try {
            JSONObject object = new JSONObject(json);
            UpdateInfo info = new UpdateInfo();
            info.versionName = object.optString("versionName");
            info.versionCode = object.optInt("versionCode");
            info.force = object.optBoolean("force");
            info.apkUrl = object.optString("apkUrl");
            JSONArray array = object.optJSONArray("updateLogs");
            ArrayList<String> logs = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    logs.add(array.optString(i));
                }
            }
            info.updateLogs = logs;
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The context is used only when the shared Toast is first created; later calls reuse that
     * Toast whatever context they pass.
     */
    public static void showToast(Context context, @StringRes int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }

    /**
     * Same reuse as showToast, but with literal text instead of a string resource.
     */
    public static void showToastText(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    // region 文件管理相关
    public static long getAvailableStorage() {
        // Free bytes on the primary external storage volume. Any exception gives 0, which callers
        // cannot tell apart from a full volume.
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 删除文件，或递归删除文件夹及其内容
     *
     * @param filePath 文件路径
     */
    public static void deleteRecursively(String filePath) {
        // Files are deleted only when writable, and directories are entered only when both
        // readable and writable; anything else is left as is and nothing reports failure.
        File file = new File(filePath);
        if (file.isFile() && file.canWrite()) {
            file.delete();
            return;
        }
        if (file.isDirectory() && file.canRead() && file.canWrite()) {
            String[] children = file.list();
            // An empty directory is removed at once. A null list, which means listing failed,
            // skips the loop and still reaches the final delete attempt.
            if (children != null && children.length == 0) {
                file.delete();
                return;
            }
            if (children != null && children.length > 0) {
                for (String childName : children) {
                    File child = new File(file.getAbsolutePath() + "/" + childName);
                    if (child.isDirectory()) {
                        deleteRecursively(child.getAbsolutePath());
                    } else if (child.isFile()) {
                        // Plain files inside a directory are deleted without the canWrite check
                        // used for the top-level path.
                        child.delete();
                    }
                }
            }
            // A directory can be removed only once it is empty, so its delete fails silently if
            // any child survived above.
            if (!file.exists()) {
                return;
            }
            file.delete();
        }
    }

    /**
     * Takes the text after the last separator of the absolute path. Example: "/sdcard/a/b.txt"
     * gives "b.txt"; a null file gives "".
     */
    public static String getFileName(File file) {
        if (file == null) return "";
        String absolutePath = file.getAbsolutePath();
        String fileName = "";
        if (!TextUtils.isEmpty(absolutePath)) {
            int delimiter = absolutePath.lastIndexOf(File.separator);
            fileName = delimiter != -1 ? absolutePath.substring(delimiter + 1) : absolutePath;
        }
        return fileName;
    }

    @SuppressLint("DefaultLocale")
    public static FormattedSize formatFileSize(long size) {
        float res = size;
        SizeUnit unit = SizeUnit.B;

        if (res > M) {
            unit = SizeUnit.KB;
            res /= UNIT;
        }
        if (res > M) {
            unit = SizeUnit.MB;
            res /= UNIT;
        }
        if (res > M) {
            unit = SizeUnit.GB;
            res /= UNIT;
        }

        String formatted;
        switch (unit) {
            case B:
            case KB:
                formatted = String.valueOf((int) res);
                break;
            case MB:
            case GB:
                formatted = String.format("%.2f", res);
                break;
            default:
                formatted = null;
        }

        return new FormattedSize(formatted, unit);
    }

    /**
     * Total bytes of the primary external storage volume; any exception gives 0.
     */
    public static long getTotalStorage() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getTotalBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Formats the epoch time in the default time zone and locale. The pattern has a trailing
     * space, so the result always ends with one.
     */
    public static String formatDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
        Date date = new Date();
        date.setTime(time);
        return format.format(date);
    }

    // endregion

    // region 获取屏幕的高度和宽度
    public static int getScreenWidth(Context context) {
        // Width in pixels from the default display's metrics; the context must provide
        // WINDOW_SERVICE.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    // endregion

    public static void reportLabelEvent(String packageName, String eventId) {
        HashMap<String, Object> params = EventParams.singleParam("label", packageName);
        MobclickAgent.onEventObject(CleanMasterApp.appContext, eventId, params);
    }

    public static void reportCodedEvent(int code, String label) {
        // The numeric code is turned into a string and used as the event id, with label as the
        // event's label.
        MobclickAgent.onEvent(CleanMasterApp.appContext, "" + code, label);
    }

    /**
     * Reports the device brand, model, SDK level and the supported/errorCode pair under one fixed
     * event id; every value is sent as a string.
     */
    public static void reportOaidAttribution(boolean supported, int errorCode) {
        HashMap<String, Object> eventObject = new HashMap<>();
        eventObject.put("BRAND", Build.BRAND);
        eventObject.put("Mode", Build.MODEL);
        eventObject.put("Version", String.valueOf(Build.VERSION.SDK_INT));
        eventObject.put("Supported", String.valueOf(supported));
        eventObject.put("ErrorCode", String.valueOf(errorCode));
        MobclickAgent.onEventObject(CleanMasterApp.appContext, "FEED_ATTRIBUTION_OAID", eventObject);
    }

    // region 使用统计权限
    public static void setSportStarted(Context context, boolean isStart) {
        // The "watch_process" preferences are opened in multi-process mode so another process of
        // the app can read the flag. apply() writes asynchronously, so the value may not be on
        // disk when this returns.
        context.getSharedPreferences("watch_process", Context.MODE_MULTI_PROCESS)
                .edit()
                .putBoolean("is_start_sport", isStart)
                .apply();
    }

    /**
     * Checks only that some activity can handle the usage-access settings screen, not that access
     * has been granted.
     */
    public static boolean isUsageAccessAvailable() {
        PackageManager packageManager = CleanMasterApp.appContext.getPackageManager();
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Queries usage stats from epoch 0 up to now. A null or empty result is treated as no usage
     * access.
     */
    public static boolean hasUsageStats() {
        long endTime = System.currentTimeMillis();

        UsageStatsManager usageStatsManager = (UsageStatsManager) CleanMasterApp.appContext.getSystemService(Context.USAGE_STATS_SERVICE);

        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, endTime);
        return stats != null && !stats.isEmpty();
    }

    // endregion

    public static boolean canDrawOverlays(Context context) {
        // Two stages. On API 23+ the app op must report MODE_ALLOWED. Then, or directly below 23
        // where result starts true, a real overlay window is shown and dismissed at once, and only
        // a show that does not throw counts as granted.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager != null) {
                result = appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } else {
                result = false;
            }
        }

        if (result) {
            Dialog dialog = new Dialog(context, R.style.MTranslucentTheme);
            // TYPE_SYSTEM_ALERT is the window type below API 26; from 26 on, overlays must use
            // TYPE_APPLICATION_OVERLAY, so the type is switched there.
            int type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            dialog.getWindow().setType(type);
            try {
                dialog.show();
            } catch (Throwable e) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return false;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            return true;
        } else {
            return false;
        }
    }

    // region 自启动设置
    public static boolean isHuawei() {
        return "huawei".equals(Build.MANUFACTURER.toLowerCase());
    }

    public static boolean isXiaomi() {
        return "xiaomi".equals(Build.MANUFACTURER.toLowerCase());
    }

    public static boolean isOppo() {
        return "oppo".equals(Build.MANUFACTURER.toLowerCase());
    }

    /**
     * The permission screens of these vendors answer startActivityForResult as soon as they open,
     * so the next request must wait until the user is back (a later onResume).
     */
    public static boolean shouldDeferPermissionRefresh() {
        return isXiaomi() || isHuawei() || isOppo() || isFuntouchOs();
    }

    /**
     * vivo's notification settings answer at once as well, so the grant is checked only after the
     * following pause and resume.
     */
    public static boolean shouldDeferNotificationCheck() {
        return isFuntouchOs();
    }

    /**
     * Builds a settings intent for the manufacturer's auto-start or app-permission screen. Most
     * branches only choose a ComponentName, applied at the end. vivo, oppo and the default branch
     * set the class or data on the intent directly. Unknown manufacturers get the standard app
     * details screen for this package.
     */
    public static Intent getAutoStartIntent(Context context) {
        Intent intent = new Intent();
        String brand = Build.MANUFACTURER;
        int sdkInt = Build.VERSION.SDK_INT;

        ComponentName componentName = null;
        switch (brand.toLowerCase()) {
            case "samsung":
                componentName = new ComponentName("com.samsung.android.sm",
                        "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity");
                break;
            case "huawei":
                // Huawei screens by SDK: P and above and M through N use the startup list, O
                // through O_MR1 use the startup control screen, and below M use the permission
                // manager.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    componentName = new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                } else if (sdkInt >= Build.VERSION_CODES.O) {
                    componentName = new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                } else if (sdkInt >= Build.VERSION_CODES.M) {
                    componentName = new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                } else {
                    componentName = new ComponentName("com.huawei.systemmanager",
                            "com.huawei.permissionmanager.ui.MainActivity");
                }
                break;
            case "xiaomi":
                componentName = new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity");
                break;
            case "vivo":
                String model = Build.MODEL;
                // Y85 models other than Y85A, and the Y53L, open the permission tab screen with
                // tab "1"; other vivo models open the per-app permission detail screen.
                if ((model.contains("Y85") && !model.contains("Y85A")) || model.contains("vivo Y53L")) {
                    intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                    intent.putExtra("packagename", context.getPackageName());
                    intent.putExtra("tabId", "1");
                } else {
                    intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                    intent.setAction("secure.intent.action.softPermissionDetail");
                    intent.putExtra("packagename", context.getPackageName());
                }
                break;
            case "oppo":
                // oppo replaces the intent outright, setting both the details action and the
                // settings component explicitly.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails"));
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                break;
            case "yulong":
            case "360":
                componentName = new ComponentName("com.yulong.android.coolsafe",
                        "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
                break;
            case "meizu":
                componentName = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
                break;
            case "oneplus":
                componentName = new ComponentName("com.oneplus.security",
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                break;
            case "letv":
                intent.setAction("com.letv.android.permissionautoboot");
            default:
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                break;
        }
        // Only branches that assigned componentName reach this; vivo, oppo and default leave it
        // null and keep what they set directly.
        if (componentName != null) {
            intent.setComponent(componentName);
        }

        return intent;
    }

    /**
     * Nexus models and Samsung are treated as always allowed. On Xiaomi the vendor AppOpsUtils is
     * called by reflection, and a state of 0 means allowed. Everyone else, and Xiaomi when the
     * reflection fails, gets the stored KEY_AUTO_START flag, which defaults to false.
     */
    public static boolean isAutoStartAllowed(Context context, String packageName) {
        if (Build.MODEL.toLowerCase().contains("nexus")) {
            return true;
        }

        switch (Build.MANUFACTURER.toLowerCase()) {
            case "samsung":
                return true;
            case "xiaomi":
                try {
                    Class<?> appOpsUtils = Class.forName("android.miui.AppOpsUtils");
                    Method method = appOpsUtils.getMethod("getApplicationAutoStart", Context.class, String.class);
                    int state = (int) method.invoke(null, context, packageName);
                    return state == 0;
                } catch (Exception e) {
                    // No break follows, so a failed reflective call falls through to the stored
                    // preference.
                    e.printStackTrace();
                }
            default:
                return getBooleanPref(KEY_AUTO_START, false);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // When the platform has no such dimen, the identifier is 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPxApp(float dp) {
        // Same rounding as dpToPx, but it uses this class's appContext, which must already be set.
        float density = appContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    // endregion

    // region 后台服务
    public static void bindServiceOnce(
            @NonNull Context ctx,
            @NonNull Class<? extends Service> serviceClass,
            @NonNull ServiceBindingConnection conn
    ) {
        // Skips everything while the connection reports itself connected. Otherwise the service is
        // started first and then bound, so it stays running after an unbind.
        if (!conn.mConnected) {
            Intent intent = new Intent(ctx, serviceClass);
            startServiceCompat(ctx, serviceClass);
            ctx.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    public static void startServiceCompat(Context ctx, Class<? extends Service> serviceClass) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the started service must call startForeground shortly after it
                // starts, or the system stops it and raises an error.
                ctx.startForegroundService(new Intent(ctx, serviceClass));
            } else {
                ctx.startService(new Intent(ctx, serviceClass));
            }
        } catch (Exception e) {
            // Failures to start, such as a start refused by the system, are only printed;
            // bindService still runs afterwards in bindServiceOnce.
            e.printStackTrace();
        }
    }
    // endregion

    public static void putLongPref(@NonNull String key, long val) {
        // commit() writes synchronously, so this blocks the calling thread until the value is on
        // disk; the same applies to every put helper below.
        prefs.edit().putLong(key, val).commit();
    }

    public static long getLongPref(@NonNull String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    public static long getLongPrefZero(@NonNull String key) {
        return getLongPref(key, 0L);
    }

    public static boolean getFlag(@NonNull String key) {
        return getBooleanPref(key, false);
    }

    public static int getIntPref(@NonNull String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    public static void putIntPref(@NonNull String key, int val) {
        prefs.edit().putInt(key, val).commit();
    }

    public static void putBooleanPref(@NonNull String key, boolean val) {
        prefs.edit().putBoolean(key, val).commit();
    }

    public static boolean getBooleanPref(@NonNull String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    /**
     * Returns "" rather than null when the key is absent, which is what loadRedEnvelopes passes to
     * its parser.
     */
    public static String getStringPref(@NonNull String key) {
        return prefs.getString(key, "");
    }

    public static void putStringPref(@NonNull String key, String val) {
        prefs.edit().putString(key, val).commit();
    }

    public static int clampMinInterval(int interval) {
        // Raises any smaller value to the floor. Example: 30000 becomes 60000, while 90000 is
        // returned unchanged.
        return Math.max(interval, MIN_INTERVAL);
    }

    /**
     * Hashes the bytes of the text in the platform default charset and returns 32 lowercase hex
     * digits. Example: byte -1 becomes 255 and gives "ff", and byte 10 gives "0a" thanks to the
     * zero pad. Any exception returns "".
     */
    public static String md5Hex(String text) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] byteArray = messageDigest.digest(text.getBytes());

            StringBuffer md5Code = new StringBuffer();
            for (byte by : byteArray) {
                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255 before hex
                // conversion.
                int value = by;
                if (value < 0) {
                    value += 256;
                }

                if (value < 16) {
                    md5Code.append("0");
                }

                md5Code.append(Integer.toHexString(value));
            }
            result = md5Code.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Any vivo-branded device counts as Funtouch right away. Otherwise the vivo display-id system
     * property is read by reflection, and the device counts only if its lowercased value contains
     * "funtouch". A missing property reads as "" and gives false, and any reflection failure also
     * gives false.
     */
    public static boolean isFuntouchOs() {
        boolean isFuntouch = false;
        if ("vivo".equals(Build.MANUFACTURER.toLowerCase())) {
            isFuntouch = true;
        } else {
            String displayString = "";
            // Below API 26 SystemProperties.get is looked up directly with getDeclaredMethod.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    Class<?> classType = Class.forName("android.os.SystemProperties");
                    Method getMethod = classType.getDeclaredMethod("get", new Class<?>[]{String.class, String.class});
                    getMethod.setAccessible(true);
                    displayString = (String) (getMethod.invoke(null, new Object[]{"ro.vivo.os.build.display.id", ""}));
                } catch (Exception e) {
                    return false;
                }
            } else {
                try {
                    // getDeclaredMethod 本身也通过反射调用，用于获取隐藏的 SystemProperties.get
                    Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                    getDeclaredMethod.setAccessible(true);
                    //参数类型
                    Class[] typeArgs = new Class[2];
                    typeArgs[0] = String.class;
                    typeArgs[1] = String.class;
                    Method get = (Method) getDeclaredMethod.invoke(Class.forName("android.os.SystemProperties"), "get", typeArgs);
                    get.setAccessible(true);
                    //参数
                    Object[] valueArgs = new Object[2];
                    valueArgs[0] = "ro.vivo.os.build.display.id";
                    valueArgs[1] = "";
                    displayString = (String) get.invoke(null, valueArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // Lowercasing first makes the "funtouch" match case-insensitive.
            displayString = displayString.toLowerCase();
            if (!displayString.contains("funtouch")) {
                isFuntouch = false;
            } else {
                isFuntouch = true;
            }
        }
        return isFuntouch;
    }

    /**
     * Asks only for the permissions among the three that are not yet held, and returns whether a
     * request was issued. The outcome arrives later in the activity's permission-result callback
     * under requestCode. Below API 23 hasPermission is always true, so nothing is requested and
     * false is returned.
     */
    public static boolean requestStoragePermissions(Activity activity, int requestCode) {
        boolean requested = false;
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        List<String> results = new ArrayList<>();

        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                results.add(permission);
            }
        }

        String[] neededPermissions = new String[results.size()];
        results.toArray(neededPermissions);

        if (neededPermissions.length > 0) {
            requested = true;
            ActivityCompat.requestPermissions(activity, neededPermissions, requestCode);
        }

        return requested;
    }
}
