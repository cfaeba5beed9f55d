package com.zennomex.cleanmaster;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Counts the running processes of one of the app's process names and keeps the pid of each one
 * it has seen, oldest first. Callers lock the counter while they read it.
 */
public class ProcessCounter {
    /**
     * One counter per process name, made on first request; only the synchronized getInstance
     * touches it.
     */
    public static final HashMap<String, ProcessCounter> counters = new HashMap<>();

    public final Context context;
    /** The part of the process name after the package name (ProcessConstants.Names). */
    public final String processName;
    /**
     * Pids in first-seen order. Nothing ever removes one, so the pid of a process that has ended
     * stays.
     */
    public final List<Integer> records = new ArrayList<>();

    public ProcessCounter(Context context, String processName) {
        this.context = context;
        this.processName = processName;
    }

    /** The main process's counter over this context's app. */
    public static ProcessCounter getInstance(Context context) {
        return getInstance(context, ProcessConstants.Names.MAIN_PROCESS);
    }

    /** The named process's counter over the app context that ContextHolder holds. */
    public static ProcessCounter getInstance(String processName) {
        // ContextHolder.instance must be set before this is called.
        return getInstance(ContextHolder.instance.context, processName);
    }

    public static synchronized ProcessCounter getInstance(Context context, String processName) {
        ProcessCounter counter = counters.get(processName);
        if (counter == null) {
            // The first caller's context decides. The application context is kept so no activity
            // is held.
            counter = new ProcessCounter(context.getApplicationContext(), processName);
            counters.put(processName, counter);
        }
        return counter;
    }

    /** How many processes of this name run now; each pid not seen before is added to records. */
    public int count() {
        // The full process name is the package name followed by the suffix.
        String name = context.getPackageName() + processName;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int count = 0;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (name.equals(info.processName)) {
                count++;
                // contains compares boxed Integers by value, so each pid is added once.
                if (!records.contains(info.pid)) {
                    records.add(info.pid);
                }
            }
        }
        return count;
    }
}
