package com.zennomex.cleanmaster;

/**
 * The one helper the first-run flow makes sure of before it goes on.
 */
public class PermissionHelper {
    /**
     * Created with the class, so getInstance needs no lock.
     */
    public static final PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }
}
