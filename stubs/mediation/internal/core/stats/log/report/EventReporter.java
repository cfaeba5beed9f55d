// Stand-in for the mediation SDK's event reporter: keeps what is reported or tracked and logs it; nothing is uploaded.
package mediation.internal.core.stats.log.report;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mediation.internal.core.event.ReportEvent;

public class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    public boolean started;
    public final List<ReportEvent> events = new ArrayList<>();
    public final List<String> tracked = new ArrayList<>();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public static void report(Context context, ReportEvent event, Map<String, Object> extra) {
        event.extra = extra;
        INSTANCE.report(event);
    }

    public void start() {
        started = true;
    }

    public synchronized void report(ReportEvent event) {
        events.add(event);
        Log.d("TTMediationSDK_Report", "event " + event.eventName + " code " + event.code + " " + event.message);
    }

    public synchronized void track(String name) {
        tracked.add(name);
        Log.d("TTMediationSDK_Report", "track " + name);
    }
}
