package com.zennomex.cleanmaster;

public enum PermissionType {
    FLOATING_WINDOW,
    FLOATING_BALL,
    NOTIFICATION,
    AUTO_START,
    BACK_STATE,
    NOTIFICATION_LISTENER
}
