// Stand-in for the mediation SDK's adapter manager: init start marks and the adapter configurations, made once each
// from the class names TestHelper holds.
package mediation.internal.core.adapter;

import com.bytedance.msdk.adapter.config.ITTAdapterConfiguration;
import com.bytedance.msdk.adapter.util.Logger;

import java.util.HashMap;
import java.util.Map;

import mediation.internal.core.config.TestHelper;

public class AdapterManager {
    public static boolean initStarted;
    public static long initStartTime;
    public static final Map<String, ITTAdapterConfiguration> adapterConfigurations = new HashMap<>();

    public static synchronized Map<String, ITTAdapterConfiguration> getAdapterConfigurations() {
        for (String className : TestHelper.INSTANCE.adapterConfigurationClasses) {
            if (!adapterConfigurations.containsKey(className)) {
                try {
                    adapterConfigurations.put(className,
                            (ITTAdapterConfiguration) Class.forName(className).getDeclaredConstructor().newInstance());
                } catch (Exception e) {
                    Logger.e("TTMediationSDK", "adapter configuration " + className + " not created: " + e);
                }
            }
        }
        return adapterConfigurations;
    }
}
