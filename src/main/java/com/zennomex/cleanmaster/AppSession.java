package com.zennomex.cleanmaster;

import java.util.HashMap;
import java.util.Map;

/**
 * Which functions were finished while the app runs.
 */
public class AppSession {
    public static final AppSession instance = new AppSession();

    public final Map<ResultType, Boolean> completed = new HashMap<>();

    public static AppSession getInstance() {
        return instance;
    }

    /**
     * A later call for the same type overwrites the earlier value.
     */
    public synchronized void record(ResultType type, boolean done) {
        completed.put(type, done);
    }

    public void setAccelerated(ResultType type, boolean done) {
        record(type, done);
    }

    public synchronized boolean isFunctionCompleted(ResultType type, boolean defValue) {
        Boolean done = completed.get(type);
        // defValue answers for a type not recorded while this process runs.
        return done != null ? done : defValue;
    }
}
