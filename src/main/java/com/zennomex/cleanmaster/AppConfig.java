package com.zennomex.cleanmaster;

public class AppConfig {

    /**
     * Not assigned in this class.
     */
    public static String cachedValue;
    public static final String firstValue = StringDecoder.decode("2YSIGpzLEX7orHrdxeoTFcu3MFfFvxPP");
    public static final String secondValue = StringDecoder.decode("2YSIGpzLEX7orHrdxeoTFTjBReKTirnT");
}
