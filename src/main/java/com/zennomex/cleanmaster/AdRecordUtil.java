/*
 * Static helpers for ad frequency control. Per-slot counters and timestamps are stored in
 * PrefsStore under keys made of a slot key, an underscore and a suffix. canShowAd combines
 * network, screen, channel config, run time, cooldown and count checks to decide whether a slot
 * may show. The class also tracks daily totals, sends ad stats to EventReporter, and derives,
 * caches and persists a device id.
 */
package com.zennomex.cleanmaster;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import mediation.internal.core.event.ReportEvent;
import mediation.internal.core.stats.log.report.EventReporter;

public class AdRecordUtil {
    /**
     * Must be assigned before runOnMainThread is called from a non-main thread, because that path
     * posts to it.
     */
    public static Handler mainHandler;
    /**
     * Holds the last toast so the next showToast can cancel it, keeping at most one toast from
     * this class on screen.
     */
    public static android.widget.Toast lastToast;
    /**
     * canShowAd reads this only when the channel is not enabled under the rule at its channel
     * check.
     */
    public static boolean adsDisabled;
    public static int sessionCount;

    public static SharedPreferences prefs;

    public static int retryCount;
    public static String ageKey;
    public static String idKey;
    public static String tagKey;
    public static String loadKey;
    public static String rewardKey;
    public static String bannerKey;
    public static String installKey;
    public static String deviceKey;
    public static String userIdKey;
    public static String sdkKey;

    public static String dateKey;
    public static String cacheKey;
    public static int dailyLimit;

    /**
     * Reads "<key>_<countSuffix>" with default 0. saveIntForKey writes the same key.
     */
    public static int getIntCounter(String key) {
        return PrefsStore.getInt(StringBuilderUtil.of(key, "_").append(PrefsStore.countSuffix).toString(), 0);
    }

    public static void saveIntForKey(String key, int value) {
        PrefsStore.putInt(StringBuilderUtil.of(key, "_").append(PrefsStore.countSuffix).toString(), value);
    }

    /**
     * Reads the show-time key "<key>_<showTimeSuffix>", which saveLongForKey writes, not
     * saveTimestampForKey.
     */
    public static long getTimestampForKey(String key) {
        return PrefsStore.getLong(StringBuilderUtil.of(key, "_").append(PrefsStore.showTimeSuffix).toString());
    }

    /**
     * Writes the reset-time key "<key>_<resetTimeSuffix>". getTimestamp reads it back, not
     * getTimestampForKey.
     */
    public static void saveTimestampForKey(String key, long value) {
        PrefsStore.putLong(StringBuilderUtil.of(key, "_").append(PrefsStore.resetTimeSuffix).toString(), value);
    }

    public static void saveLongForKey(String key, long value) {
        PrefsStore.putLong(StringBuilderUtil.of(key, "_").append(PrefsStore.showTimeSuffix).toString(), value);
    }

    public static long getTimestamp(String key) {
        return PrefsStore.getLong(StringBuilderUtil.of(key, "_").append(PrefsStore.resetTimeSuffix).toString());
    }

    /**
     * Per id and tag counter under "<id>_<tag>_<tagCountSuffix>". It is separate from the per-key
     * counter used by getIntCounter.
     */
    public static int getCount(int id, String tag) {
        return PrefsStore.getInt(id + "_" + tag + "_" + PrefsStore.tagCountSuffix, 0);
    }

    public static void saveCount(int id, String tag, int count) {
        PrefsStore.putInt(id + "_" + tag + "_" + PrefsStore.tagCountSuffix, count);
    }

    /**
     * Stores the reset time for a numeric slot under its decimal string, the same key canShowAd
     * reads through getTimestamp.
     */
    public static void saveTimestampForId(int id, long time) {
        saveTimestampForKey(String.valueOf(id), time);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Runs the task inline when already on the main looper, so the caller sees its effects
        // before returning; otherwise it is queued on mainHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static android.widget.Toast showToast(CharSequence text) {
        if (lastToast != null) {
            lastToast.cancel();
        }

        // A SecurityException from show is printed and swallowed, and the toast is still returned
        // and kept in lastToast.
        lastToast = android.widget.Toast.makeText(AppUtils.appContext, text, android.widget.Toast.LENGTH_SHORT);
        try {
            lastToast.show();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return lastToast;
    }

    public static void recordAdShown() {
        // Increments the lifetime counter before branching. Counts 9 to 16 hit the last branch, 17
        // to 24 the middle one and 25 or more the first. For example, a stored 16 becomes 17 and
        // takes the middle branch.
        int count = PrefsStore.getInt("KEY_RECORD_AD_ALL_TIMES", 0) + 1;

        if (count > 24) {
            EventReporter.getInstance().track("");
        } else if (count > 16) {
            EventReporter.getInstance().track("");
        } else if (count > 8) {
            EventReporter.getInstance().track("");
        }
        PrefsStore.putInt("KEY_RECORD_AD_ALL_TIMES", count);
    }

    public static void resetDailyCountersIfNewDay() {
        // Builds today's date with the default time zone. Any stored date that differs, including
        // none yet, resets the three daily counters and stores today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String savedDate = PrefsStore.getString("KEY_RECORD_AD_DATE", "");
        if (!today.equals(savedDate)) {
            PrefsStore.putString("KEY_RECORD_AD_DATE", today);
            PrefsStore.putInt("KEY_RECORD_AD_INNER_TIMES", 0);
            PrefsStore.putInt("KEY_RECORD_AD_OUTER_TIMES", 0);
            PrefsStore.putInt("KEY_RECORD_AD_ALL_TIMES", 0);
        }
    }

    public static void sendReport(ReportType type, String msg) {
        try {
            // Any Throwable while building or sending the event is printed and swallowed, so
            // reporting never propagates an error to the caller.
            ReportEvent event = new ReportEvent();
            event.code = type.code;
            event.source = DecodedStringCache.resolve("");
            event.message = msg;
            EventReporter.getInstance().report(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void reportAdStat(ReportType type, AdUnit unit) {
        try {
            // Message format is prefix_code_name_provider_adType_order. A null unit throws inside
            // the try and is swallowed, so nothing is sent.
            String msg = DecodedStringCache.resolve("") + "_" + type.code + "_"
                    + unit.name + "_"
                    + unit.getProvider() + "_"
                    + unit.getAdType() + "_"
                    + unit.getOrder();
            sendReport(type, msg);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and the first failure returns false. Passing every check returns true
     * unless the stored count has reached the configured maximum.
     */
    public static boolean canShowAd(int slotId) {
        // Reset counters if 24 hours passed since last recorded time for this slot
        long lastTime = getTimestamp(String.valueOf(slotId));
        // Math.abs also triggers the reset when the clock moved backwards. 24*60*60*1000 is
        // 86,400,000 ms and fits in an int. Only the counter keyed by the slot id string is reset,
        // while the later count check reads adConfig.key.
        if (Math.abs(System.currentTimeMillis() - lastTime) > 24 * 60 * 60 * 1000) {
            saveTimestampForId(slotId, System.currentTimeMillis());
            saveIntForKey(String.valueOf(slotId), 0);
        }

        ConnectivityManager cm = (ConnectivityManager) AdManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // Requires an active network in the CONNECTED state. A missing ConnectivityManager or no
        // active network returns false.
        boolean hasActiveNet = info != null && info.getState() != NetworkInfo.State.DISCONNECTED && info.getState() == NetworkInfo.State.CONNECTED;

        if (!hasActiveNet) {
            return false;
        }

        android.os.PowerManager pm = (android.os.PowerManager) AdManager.context.getSystemService(Context.POWER_SERVICE);
        android.app.KeyguardManager km = (android.app.KeyguardManager) AdManager.context.getSystemService(Context.KEYGUARD_SERVICE);
        // Slot 900002 skips the screen check. Every other slot needs the screen on and the
        // keyguard unlocked.
        boolean isScreenOn = slotId == 900002 || pm.isScreenOn() && !km.isKeyguardLocked();

        if (!isScreenOn) {
            return false;
        }

        // Skip when ads are disabled for this channel
        if (!ChannelInfo.getInstance().isEnabled() && (!"oppo".equals(ChannelInfo.getInstance().getChannel()) || slotId >= 700000)) {
            if (adsDisabled) {
                return false;
            }
        }

        AdSlotConfig adConfig = AdConfigRepository.getConfig(slotId);
        if (adConfig == null) {
            return false;
        } else {
            // Check if slot is enabled for the current channel
            Boolean isEnabled = false;
            if (adConfig.enabledMap != null) {
                Boolean enabledFlag = adConfig.enabledMap.get(ChannelInfo.getInstance().getChannel());
                // Each per-channel map lookup falls back to an entry under a key resolved through
                // DecodedStringCache. The same pattern repeats for the run-time, interval and
                // count maps.
                enabledFlag = enabledFlag != null ? enabledFlag : adConfig.enabledMap.get(DecodedStringCache.resolve("2b8LbithP28="));

                // A missing enabled map, or no entry for either key, counts as disabled.
                isEnabled = enabledFlag != null ? enabledFlag : false;
            }

            if (!isEnabled) {
                return false;
            }

            // Require a minimum running time
            boolean isRunningTimeValid = true;
            if (adConfig.minRunHoursMap != null) {
                Double minRunHours = adConfig.minRunHoursMap.get(ChannelInfo.getInstance().getChannel());
                minRunHours = minRunHours != null ? minRunHours : adConfig.minRunHoursMap.get(DecodedStringCache.resolve("2b8LbithP28="));

                if (minRunHours != null) {
                    // Hours are converted to ms with 3.6E06. For example, 0.5 hours needs at least
                    // 1,800,000 ms of running time; a shorter run fails.
                    isRunningTimeValid = !(minRunHours * 3.6E06 > AppRuntime.getInstance().getRunningTime());
                }
            }

            if (!isRunningTimeValid) {
                return false;
            }

            // No show recorded yet for this slot
            if (AdRecordUtil.getTimestampForKey(String.valueOf(slotId)) == 0) {
                return true;
            } else {
                boolean isCooldownValid = true;
                if (adConfig.intervalHoursMap != null) {
                    Float interval = adConfig.intervalHoursMap.get(ChannelInfo.getInstance().getChannel());
                    interval = interval != null ? interval : adConfig.intervalHoursMap.get(DecodedStringCache.resolve("2b8LbithP28="));

                    if (interval != null) {
                        long lastShowTime = AdRecordUtil.getTimestampForKey(adConfig.key);
                        // For example, an interval of 2.0 hours needs 7,200,000 ms since the last
                        // show. A missing show time reads as the stored default.
                        isCooldownValid = System.currentTimeMillis() - lastShowTime >= (long) (interval * 3.6E06F);
                    }
                }

                if (!isCooldownValid) {
                    return false;
                }

                // Check show count limit
                if (adConfig.maxCountMap != null) {
                    Integer maxCount = adConfig.maxCountMap.get(ChannelInfo.getInstance().getChannel());
                    maxCount = maxCount != null ? maxCount : adConfig.maxCountMap.get(DecodedStringCache.resolve("2b8LbithP28="));

                    if (maxCount != null) {
                        // The count must be strictly below the maximum. For example, max 3 with 3
                        // shows returns false.
                        return AdRecordUtil.getIntCounter(adConfig.key) < maxCount;
                    }
                }

            }
        }
        // Reached when the slot has no cooldown or count entry configured, or all checks passed.
        return true;
    }

    public static void incrementCount(int id, String tag) {
        saveCount(id, tag, getCount(id, tag) + 1);
        // Stamps the first-count time only on the increment that makes the count 1. isLimitReached
        // measures its 24-hour window from this stamp.
        if (getCount(id, tag) == 1) {
            PrefsStore.putLong(id + "_" + tag + "_" + PrefsStore.firstCountTimeSuffix, System.currentTimeMillis());
        }
    }

    /**
     * Returns false when the slot has no config, no count map or no maximum for either channel
     * key.
     */
    public static boolean isLimitReached(int id, String name, String tag) {
        AdSlotConfig config = AdConfigRepository.getConfig(id);
        if (config != null && config.maxCountMap != null) {
            Integer max = config.maxCountMap.get(ChannelInfo.getInstance().getChannel());
            if (max == null) {
                max = config.maxCountMap.get(DecodedStringCache.resolve("2b8LbithP28="));
            }
            if (max == null) {
                return false;
            } else {
                long now = System.currentTimeMillis();
                long firstCountTime = PrefsStore.getLong(id + "_" + tag + "_" + PrefsStore.firstCountTimeSuffix);
                // More than 24 hours since the first count, in either direction, zeroes the count
                // before comparing. The first-count stamp is not rewritten here.
                if (Math.abs(now - firstCountTime) > 24 * 60 * 60 * 1000) {
                    saveCount(id, tag, 0);
                }

                // The limit is reached once the count equals or exceeds the maximum. For example,
                // max 5 with count 5 returns true.
                if (max <= getCount(id, tag)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * The id is cached in AppConfig.deviceId. On a miss, the persisted value is read under a lock
     * on AppConfig.class, so concurrent first calls build and store it once.
     */
    public static String getDeviceId() {
        Context context = AppUtils.appContext;
        if (TextUtils.isEmpty(AppConfig.deviceId)) {
            String id;
            synchronized (AppConfig.class) {
                SharedPreferences sharedPref = context.getApplicationContext()
                        .getSharedPreferences("" + AppConfig.prefsName, Context.MODE_PRIVATE);
                id = sharedPref.getString(AppConfig.deviceIdKey, "");
                if (TextUtils.isEmpty(id)) {
                    String androidId = "";
                    try {
                        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(androidId)) {
                        // Without ANDROID_ID a random UUID is used. Because the UUID is persisted
                        // after hashing, later calls still return the same id.
                        androidId = UUID.randomUUID().toString();
                    }
                    // 补充更多可识别信息，尽量唯一
                    androidId += Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE +
                            Build.DISPLAY + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;

                    String bootloaderVersion;
                    try {
                        Class<?> clazz = Build.class;
                        // Appends a Build field looked up by reflection. Any failure, including a
                        // missing field, falls back to a resolved default string.
                        Field field = clazz.getField(DecodedStringCache.resolve(""));
                        bootloaderVersion = field.get(null).toString();
                    } catch (Exception e) {
                        bootloaderVersion = DecodedStringCache.resolve("");
                    }
                    androidId += bootloaderVersion;
                    // The concatenated string is hashed with AppUtils.hashBytes and persisted only
                    // when the hash is non-empty.
                    id = AppUtils.hashBytes(androidId.getBytes(), true);
                    if (!TextUtils.isEmpty(id)) {
                        sharedPref = context.getApplicationContext()
                                .getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
                        sharedPref.edit().putString(AppConfig.deviceIdKey, id).apply();
                    }
                }
            }
            // Set even when the hash was empty. In that case a later call finds it empty and
            // rebuilds.
            AppConfig.deviceId = id;
        }
        return AppConfig.deviceId;
    }
}
