// Stand-in for the mediation SDK's device info helper: keeps the context and the Google advertising id, which
// can't be had here (no Play services), so the background lookup finds none.
package mediation.internal.core.util;

import android.content.Context;

import com.bytedance.msdk.adapter.util.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceInfoHelper {
    public static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

    public Context context;
    public String gaid;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DeviceInfoHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public class GaidTask implements Callable<String> {
        @Override
        public String call() {
            Logger.i("gaid-", "no advertising id provider, gaid stays empty");
            return gaid;
        }
    }
}
