package com.zennomex.cleanmaster;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zennomex.cleanmaster.ui.function.FunctionActivity;
import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;
import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;

/**
 * The app's resident notification: the memory in use, and entries to the booster scan, the
 * short-video clean and the junk clean, each opened as from the notification.
 */
public class NotificationController {
    public static final String CHANNEL_ID = "resident";
    public static final int NOTIFICATION_ID = 1;
    public static NotificationController instance;

    public final Context context;

    public NotificationController(Context context) {
        this.context = context;
    }

    /**
     * Holds the application context, so the singleton keeps no activity alive.
     */
    public static synchronized NotificationController getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationController(context.getApplicationContext());
        }
        return instance;
    }

    /** Posts the notification, or updates it with the memory now in use. */
    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call is harmless. An existing channel keeps its user
            // settings, so this importance applies only on first creation.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "常驻通知", NotificationManager.IMPORTANCE_LOW));
        }
        // A usage of 0.637 shows as 63%, because the int cast cuts toward zero.
        int memory = (int) (HomeRedirectPolicy.getMemoryUsage(context) * 100);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_clean_huojian)
                .setContentTitle("安卓清理专家")
                .setContentText("内存已用" + memory + "%")
                .setOngoing(true)
                .addAction(0, "手机加速", entry(1, new Intent(context, FunctionActivity.class)
                        .putExtra("key_function_page_type", ResultType.PHONE_BOOSTER)))
                .addAction(0, "短视频清理", entry(2, new Intent(context, ShortVideoActivity.class)))
                .addAction(0, "垃圾清理", entry(3, new Intent(context, JunkCleanerResultActivity.class)
                        .putExtra("key_function_result_type", ResultType.CLEAN_EXPERT)));
        // The fixed id makes a repeat call replace the notification rather than add a second one.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void refresh() {
        show();
    }

    public void showNotification() {
        show();
    }

    public PendingIntent entry(int requestCode, Intent intent) {
        // The flag tells the opened page it came from the notification. NEW_TASK is needed because
        // the start comes from outside any task.
        intent.putExtra("key_is_open_for_notifiy", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes keep each entry's PendingIntent separate. FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing one, and FLAG_IMMUTABLE is required from API 31.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
