package com.zennomex.cleanmaster;

import java.util.List;

/** An app update as CleanMasterUtils.parseUpdateInfo reads it. */
public class UpdateInfo {
    public String versionName;
    public int versionCode;
    /** The update must be installed to go on. */
    public boolean force;
    public String apkUrl;
    public List<String> updateLogs;
}
