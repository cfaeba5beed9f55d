// Stand-in for the ad-net SDK's response delivery (obfuscated bykvm_if122.l): hands answers and errors to the
// request's listener on the main thread.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import android.os.Handler;
import android.os.Looper;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122.s;

public class l {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void pNP(s request, k response) {
        handler.post(() -> request.listener.onResponse(response));
    }

    public void kRQ(s request, Exception error) {
        handler.post(() -> request.listener.onError(error));
    }
}
