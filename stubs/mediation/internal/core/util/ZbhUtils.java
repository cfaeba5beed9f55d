// Stand-in for the mediation SDK's security token reader: the security SDK that makes the token isn't here, so it is empty.
package mediation.internal.core.util;

public class ZbhUtils {
    public static String getZbh() {
        return "";
    }
}
