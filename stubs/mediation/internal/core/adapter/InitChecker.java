// Stand-in for the mediation SDK's init checker: the settings callback slot and dotted-version comparison.
package mediation.internal.core.adapter;

import com.bytedance.msdk.api.TTSettingConfigCallback;

public class InitChecker {
    public static TTSettingConfigCallback configCallback;

    /** Compares dotted versions part by part as numbers (a missing part counts as 0): below 0, 0 or above 0. */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                return Integer.compare(v1, v2);
            }
        }
        return 0;
    }
}
