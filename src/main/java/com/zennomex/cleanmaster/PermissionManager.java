package com.zennomex.cleanmaster;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import java.util.EnumSet;
import java.util.Set;

/**
 * Reads the permissions the protection screen lists and asks for the missing ones one at a time,
 * each on its system settings page under the request code its caller handles on return.
 */
public class PermissionManager {

    /**
     * asked lives on this instance, so every caller shares one repair run.
     */
    public static PermissionManager instance;

    /** The order a repair asks in; notification access last, since its return ends the chain. */
    public static final PermissionType[] ORDER = {PermissionType.FLOATING_WINDOW, PermissionType.FLOATING_BALL,
            PermissionType.NOTIFICATION, PermissionType.BACK_STATE, PermissionType.AUTO_START,
            PermissionType.NOTIFICATION_LISTENER};

    /** Asked for in this repair run, so a refused permission is not asked for again. */
    public Set<PermissionType> asked = EnumSet.noneOf(PermissionType.class);

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public boolean isGranted(Context context, PermissionType type) {
        switch (type) {
            case FLOATING_WINDOW:
                return CleanMasterUtils.canDrawOverlays(context);
            case FLOATING_BALL:
                // FLOATING_BALL stands for usage access.
                return hasUsageAccess();
            case NOTIFICATION:
                return NotificationAccessChecker.isAccessGranted(context);
            case AUTO_START:
                return isAutoStartAllowed(context);
            case BACK_STATE:
                // Before M there is no battery optimization to ignore, so it counts as granted.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(context.getPackageName());
            default:
                // Covers NOTIFICATION_LISTENER.
                return NotificationAccessChecker.isNotificationListenerEnabled(context);
        }
    }

    public boolean isAllPermissionsGranted(Context context) {
        // Stops at the first missing permission in ORDER.
        for (PermissionType type : ORDER) {
            if (!isGranted(context, type)) {
                return false;
            }
        }
        return true;
    }

    /** What the floating window and the resident notification work with. */
    public boolean hasRequiredPermissions(Context context) {
        // A narrower check than isAllPermissionsGranted: notification posting, battery and
        // auto-start are not required here.
        return CleanMasterUtils.canDrawOverlays(context) && hasUsageAccess()
                && NotificationAccessChecker.isNotificationListenerEnabled(context);
    }

    /** Usage access lets the floating window see which app is in front. */
    public boolean hasUsageAccess() {
        // Uses the app context, so CleanMasterApp.appContext must be set before this runs.
        Context context = CleanMasterApp.appContext;
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT leaves the answer to the permission itself.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        // Any other mode, such as IGNORED or ERRORED, counts as not granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public boolean isAutoStartAllowed(Context context) {
        return CleanMasterUtils.isAutoStartAllowed(context, context.getPackageName());
    }

    /** Starts a new repair run: every missing permission may be asked for again. */
    public void startRepair() {
        asked.clear();
    }

    /**
     * Sends the user to the settings page of the first missing permission not yet asked for in
     * this run; does nothing when none is left. A page the device lacks is passed over.
     */
    public void requestNextPermission(Activity activity) {
        for (PermissionType type : ORDER) {
            // Skips permissions already granted, and those already asked for even if they were
            // refused.
            if (asked.contains(type) || isGranted(activity, type)) {
                continue;
            }
            // Marked before the start, so a page that fails to open is not tried again in this
            // run.
            asked.add(type);
            try {
                activity.startActivityForResult(settingsIntent(activity, type), requestCode(type));
                // One page at a time. The caller asks for the next one when this page returns.
                return;
            } catch (ActivityNotFoundException e) {
                // next one
            }
        }
    }

    public void requestOverlayPermission(Activity activity) {
        // Uses FLOATING_WINDOW's code 9, so the result is handled like a step of the chain.
        requestOverlayPermission(activity, 9);
    }

    public void requestOverlayPermission(Activity activity, int requestCode) {
        activity.startActivityForResult(settingsIntent(activity, PermissionType.FLOATING_WINDOW), requestCode);
    }

    /** The codes ProtectionActivity.onActivityResult handles; 16 just goes on with the chain. */
    public int requestCode(PermissionType type) {
        // NOTIFICATION and BACK_STATE share 16.
        switch (type) {
            case FLOATING_WINDOW:
                return 9;
            case FLOATING_BALL:
                return 11;
            case AUTO_START:
                return 12;
            case NOTIFICATION_LISTENER:
                return 10;
            default:
                return 16;
        }
    }

    public Intent settingsIntent(Context context, PermissionType type) {
        // The package URI opens this app's own page rather than a list.
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        switch (type) {
            case FLOATING_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            case FLOATING_BALL:
                // This page and the listener page take no package, so the user picks the app from
                // a list.
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case AUTO_START:
                return CleanMasterUtils.getAutoStartIntent(context);
            case BACK_STATE:
                return new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            case NOTIFICATION_LISTENER:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            default:
                // The app's details page holds its notification switch on every release.
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
    }
}
