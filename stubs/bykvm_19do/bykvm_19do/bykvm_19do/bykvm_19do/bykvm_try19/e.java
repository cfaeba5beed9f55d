// Stand-in for the ad-net SDK's TNC config handler (obfuscated bykvm_try19.e): its context and whether it runs in the main process.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19;

import android.content.Context;

public class e {
    public final Context context;
    public final boolean mainProcess;

    public e(Context context, boolean mainProcess) {
        this.context = context;
        this.mainProcess = mainProcess;
    }
}
