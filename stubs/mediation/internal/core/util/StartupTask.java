// Stand-in for the mediation SDK's startup task: creates the adapter configurations named at init.
package mediation.internal.core.util;

import mediation.internal.core.adapter.AdapterManager;

public class StartupTask {
    public StartupTask() {
        AdapterManager.getAdapterConfigurations();
    }
}
