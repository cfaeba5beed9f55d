// Stand-in for Tencent GDT's ad error (com.qq.e.comm.util.AdError): a code and a message.
package com.qq.e.comm.util;

public class AdError {
    public final int errorCode;
    public final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
