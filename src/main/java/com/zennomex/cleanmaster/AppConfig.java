/*
 * Static app settings: a mutable device id shared app-wide, plus two preference names decoded once
 * when the class loads.
 */
package com.zennomex.cleanmaster;

public class AppConfig {

    public static String deviceId;
    public static final String prefsName = StringDecoder.decode("2YSIGpzLEX7orHrdxeoTFcu3MFfFvxPP");
    public static final String deviceIdKey = StringDecoder.decode("2YSIGpzLEX7orHrdxeoTFTjBReKTirnT");
}
