package com.zennomex.cleanmaster;

/**
 * Requests the slot as BACKUP, which the provider serves as a banner ad.
 */
public class BackupAdHandle extends AdHandle {
    public BackupAdHandle(AdPlacement adPlacement) {
        super(BACKUP, adPlacement);
    }
}
