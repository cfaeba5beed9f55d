package com.zennomex.cleanmaster;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** Reads the device's notification state for this app. */
public final class NotificationAccessChecker {

    /** Whether the app may post notifications (on by default, off when the user blocks them). */
    public static boolean isAccessGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Whether one of the app's notification listeners is enabled: the secure setting lists the
     * enabled listener components, separated by ':'.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // No value means that no listener is enabled.
        if (listeners == null) {
            return false;
        }
        for (String name : listeners.split(":")) {
            // An entry that is not a component name gives null and is skipped, such as the single
            // empty piece of an empty setting.
            ComponentName component = ComponentName.unflattenFromString(name);
            // Only the package is compared, so any listener class of this app counts.
            if (component != null && context.getPackageName().equals(component.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
