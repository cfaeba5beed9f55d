// Stand-in for the mediation SDK's report event: what is reported.
package mediation.internal.core.event;

import java.util.Map;

public class ReportEvent {
    public String eventName;
    public int code;
    public String source;
    public String message;
    public Map<String, Object> extra;
}
