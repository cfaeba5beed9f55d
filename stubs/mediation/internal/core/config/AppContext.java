// Stand-in for the mediation SDK's global context: the app context (the running application until one is set),
// the settings manager and the event reporter that handles and uploads events.
package mediation.internal.core.config;

import android.app.ActivityThread;
import android.content.Context;

import mediation.internal.core.config.settings.SettingsManager;
import mediation.internal.core.stats.log.report.EventReporter;

public class AppContext {
    public static Context context;
    public static final SettingsManager settingsManager = new SettingsManager();

    public static Context getContext() {
        if (context == null) {
            context = ActivityThread.currentApplication();
        }
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static SettingsManager getSettingsManager() {
        return settingsManager;
    }

    public static EventReporter getEventHandler() {
        return EventReporter.getInstance();
    }

    public static EventReporter getLogUploader() {
        return EventReporter.getInstance();
    }
}
