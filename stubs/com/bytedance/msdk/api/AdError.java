// Stand-in for the mediation SDK's ad error (com.bytedance.msdk.api.AdError): a code and a message.
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
